/*
 * Runs a six-button ordering game on top of Sort4Activity, sharing its score, level, current and
 * start_at_level state. Each round, random6Buttons deals the numbers 1 to 6 in random order onto
 * six buttons and wires each one to an ascending handler (send1 to send6) or a descending one
 * (send6Rev to send1Rev). buttons() then shows score and level and, after a delay, calls
 * changeButton on every button. A correct last tap (send6 going up, send1Rev going down) adds
 * points and uses layout_nb to pick the next round's layout and direction. A tap out of order
 * opens GameOverActivity, and running past the last round opens Sort9nbActivity.
 */
package com.example.mengeischtapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gmail.cgamma.apps.upanddown.R;

import java.util.Random;

public class Sort6Activity extends Sort4Activity {
	/**
	 * Round counter that send6 and send1Rev switch on to choose the next round and then increment;
	 * the values 4 and 9 also make buttons() use its longer delay.
	 */
	private int layout_nb;
	/**
	 * This activity's own handler for the delayed button change and level-text clearing.
	 */
	private Handler mHandler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Starting at level 3 rebuilds the state a normal run has just after send6 case 9: the
		// same layout and level, a 3000 ms delay, and layout_nb at 10.
		if (start_at_level == 3){
			setContentView(R.layout.activity_sort10);
			
			random6Buttons(true);
			layout_nb = 9;
			
			level = 3;
			startLevel();
			buttons();
			// Set only after buttons(), so buttons() still sees 9 and waits 3000 ms, while the
			// next send6 lands in case 10 and starts a descending round.
			layout_nb = 10;
		}else{
			setContentView(R.layout.activity_sort4);
			
			random6Buttons(true);
			layout_nb = 4;
			
			level = 2;
			startLevel();
			
			buttons();	
		}		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sort6, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Descending rounds start with current at 7, and each Rev handler accepts its number only when
	 * current is one above it. Example: 6 at 7 gives 6, then 5 gives 5, and so on down to send1Rev
	 * at 2.
	 */
	public void send6Rev(View view){
		if (current==7){
			current=6;
		}else{
			Intent intent = new Intent(this, GameOverActivity.class);
			startActivity(intent);
		}
	}
	public void send5Rev(View view){
		if (current==6){
			current=5;
		}else{
			Intent intent = new Intent(this, GameOverActivity.class);
			startActivity(intent);
		}
	}
	public void send4Rev(View view){
		if (current==5){
			current=4;
		}else{
			Intent intent = new Intent(this, GameOverActivity.class);
			startActivity(intent);
		}
	}
	public void send3Rev(View view){
		if (current==4){
			current=3;
		}else{
			Intent intent = new Intent(this, GameOverActivity.class);
			startActivity(intent);
		}
	}
	public void send2Rev(View view){
		if (current==3){
			current=2;
		}else{
			Intent intent = new Intent(this, GameOverActivity.class);
			startActivity(intent);
		}
	}
	public void send1Rev(View view){
		if (current==2){
			// A finished descending round is worth 300 at any level.
			score+=300;
			// Trace from 11: case 11 deals another descending round on the same layout; 12, 14, 17
			// and 19 switch to activity_sort13 with an ascending round. Any other value leaves for
			// Sort9nbActivity.
			switch (layout_nb) {
			case 11:
				random6Buttons(false);
				buttons();
				current=7;
				break;
			case 12:
				setContentView(R.layout.activity_sort13);
				random6Buttons(true);
				buttons();
				current=0;
				break;
			case 14:
				setContentView(R.layout.activity_sort13);
				random6Buttons(true);
				buttons();
				current=0;
				break;
			case 17:
				setContentView(R.layout.activity_sort13);
				random6Buttons(true);
				buttons();
				current=0;
				break;
			case 19:
				setContentView(R.layout.activity_sort13);
				random6Buttons(true);
				buttons();
				current=0;
				break;					
			default:
				Intent intent = new Intent(this, Sort9nbActivity.class);
				startActivity(intent);
			}
			layout_nb++;
		}else{
			Intent intent = new Intent(this, GameOverActivity.class);
			startActivity(intent);
		}
	}	
	
	@Override
	public void send6(View view){
		// Tapping 6 finishes an ascending round only after 1 to 5, with current at 5; any earlier
		// tap of 6 ends the game.
		if (current==5){
			if (level == 3){
				score+=300;
			}else{
				score += 200;
			}
			// Trace: 4 to 8 reshuffle the same layout; 9 loads activity_sort10 and raises the
			// level; 10, 13, 16 and 18 load activity_sort11_r for a descending round with current
			// 7; 15 reshuffles ascending.
			switch (layout_nb) {
			case 4:	
				random6Buttons(true);
				buttons();
				current=0;
				break;
			case 5:
				random6Buttons(true);	
				buttons();
				current=0;
				break;
			case 6:
				random6Buttons(true);
				buttons();
				current=0;
				break;
			case 7:
				random6Buttons(true);	
				buttons();
				current=0;
				break;
			case 8:	
				random6Buttons(true);
				buttons();
				current=0;
				break;
			case 9:	
				setContentView(R.layout.activity_sort10);
				random6Buttons(true);
				level++;
				startLevel();
				buttons();
				current=0;
				break;
			case 10:
				setContentView(R.layout.activity_sort11_r);
				random6Buttons(false);
				buttons();
				current=7;
				break;
			case 13:
				setContentView(R.layout.activity_sort11_r);
				random6Buttons(false);
				buttons();
				current=7;
				break;
			case 15:
				random6Buttons(true);
				buttons();
				current=0;
				break;
			case 16:
				setContentView(R.layout.activity_sort11_r);
				random6Buttons(false);
				buttons();
				current=7;
				break;
			case 18:
				setContentView(R.layout.activity_sort11_r);
				random6Buttons(false);
				buttons();
				current=7;
				break;
			// After the descending round at 19, layout_nb is 20, so the next ascending round ends
			// here.
			default:
				Intent intent = new Intent(this, Sort9nbActivity.class);
				startActivity(intent);
			}
			layout_nb++;
		}else{
			Intent intent = new Intent(this, GameOverActivity.class);
			startActivity(intent);
		}
	}
	@Override
	public void buttons(){
		final Button button = (Button)findViewById(R.id.button1);
		final Button button2 = (Button)findViewById(R.id.button2);
		final Button button3 = (Button)findViewById(R.id.button3);
		final Button button4 = (Button)findViewById(R.id.button4);
		final Button button5 = (Button)findViewById(R.id.button5);
		final Button button6 = (Button)findViewById(R.id.button6);
		
		// Setting a click listener makes a View clickable again, so this must follow
		// random6Buttons; the buttons stay unclickable until changeButton runs.
		button.setClickable(false);
		button2.setClickable(false);
		button3.setClickable(false);
		button4.setClickable(false);
		button5.setClickable(false);
		button6.setClickable(false);
		
		TextView scoreTextView = (TextView) findViewById(R.id.textView2);
		scoreTextView.setText("Score: " + score);
		TextView lvlTextView = (TextView) findViewById(R.id.textView1);
		lvlTextView.setText("Level " + level);
		int sleep_time;
		
		// the first layout of each level is shown longer
		if ((layout_nb == 4) | (layout_nb == 9)){
			sleep_time = 3000;
		}else{
			sleep_time = 2000;
		}
		
		// The six calls share one delayed post, so all buttons change together 2000 or 3000 ms
		// after the round is dealt.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				changeButton(button);
				changeButton(button2);
				changeButton(button3);
				changeButton(button4);
				changeButton(button5);
				changeButton(button6);
			}
		}, sleep_time);
		
	}
	/**
	 * Clears textView3 one second after a level starts.
	 */
	public void startLevel(){
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				TextView lvlTextView = (TextView) findViewById(R.id.textView3);
				// findViewById gives null when the current layout has no textView3, and this check
				// skips the clearing then.
				if (lvlTextView != null){
					lvlTextView.setText("");	
				}
			}
		}, 1000);
	}
	/**
	 * Gives a button the colour fixed for its number and routes its click to the ascending handler
	 * for that number. A value outside 1 to 6 gets only its text, but random6Buttons never
	 * produces one.
	 */
	public void fill6Button(int randomNum, Button button){
		switch (randomNum) {
		case 1:
			button.setTextColor(Color.parseColor("#622793"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send1(v);
				}
			});
			break;
		case 2:
			button.setTextColor(Color.parseColor("#273093"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send2(v);
				}
			});
			break;
		case 3:
			button.setTextColor(Color.parseColor("#279293"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send3(v);
				}
			});
			break;
		case 4:
			button.setTextColor(Color.parseColor("#279332"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send4(v);
				}
			});
			break;
		case 5:
			button.setTextColor(Color.parseColor("#7a9327"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send5(v);
				}
			});			
			break;
		case 6:
			button.setTextColor(Color.parseColor("#936f27"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send6(v);
				}
			});
			break;
		}
		// The label is always the number itself, so the button's text and its handler stay
		// matched.
		button.setText("" + randomNum);		
	}
	
	/**
	 * Same colours as fill6Button, so a number looks alike in both directions; only the handlers
	 * differ.
	 */
	public void fill6ButtonDown(int randomNum, Button button){
		switch (randomNum) {
		case 1:
			button.setTextColor(Color.parseColor("#622793"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send1Rev(v);
				}
			});
			break;
		case 2:
			button.setTextColor(Color.parseColor("#273093"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send2Rev(v);
				}
			});
			break;
		case 3:
			button.setTextColor(Color.parseColor("#279293"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send3Rev(v);
				}
			});
			break;
		case 4:
			button.setTextColor(Color.parseColor("#279332"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send4Rev(v);
				}
			});
			break;
		case 5:
			button.setTextColor(Color.parseColor("#7a9327"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send5Rev(v);
				}
			});			
			break;
		case 6:
			button.setTextColor(Color.parseColor("#936f27"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send6Rev(v);
				}
			});
			break;
		}
		button.setText("" + randomNum);		
	}
	/**
	 * Deals a random order of 1 to 6 onto button1 to button6. The argument up picks ascending
	 * handlers when true and descending handlers when false.
	 */
	public void random6Buttons(boolean up){
		Random rand = new Random();
		int j;
		int i;
		int matches = 1;
		// distinct random numbers 1..6 in randomNb[1..6]
		int[] randomNb = new int[7];
		// Slot 1 needs no check because nothing has been drawn before it.
		randomNb[1] = rand.nextInt(6) + 1;	
		for (j = 2; j <= 6; j++){
			// Redraws slot j until it matches none of slots 1..j-1, with matches counting them.
			// Example: with 4 and 1 already drawn, slot 3 retries until it gets 2, 3, 5 or 6.
			while(matches>0){	
				i=1;	
				matches=0;
				randomNb[j] = rand.nextInt(6) + 1;
				while(i<j){
					if (randomNb[j] == randomNb[i]){
						matches++;
					}
					i++;
				}
			}
			// Reset to 1 so the while loop runs at least once for the next slot.
			matches=1;
		}
		
		final Button button = (Button)findViewById(R.id.button1);
		final Button button2 = (Button)findViewById(R.id.button2);
		final Button button3 = (Button)findViewById(R.id.button3);
		final Button button4 = (Button)findViewById(R.id.button4);
		final Button button5 = (Button)findViewById(R.id.button5);
		final Button button6 = (Button)findViewById(R.id.button6);
		if (up){
			fill6Button(randomNb[1], button);
			fill6Button(randomNb[2], button2);
			fill6Button(randomNb[3], button3);
			fill6Button(randomNb[4], button4);
			fill6Button(randomNb[5], button5);
			fill6Button(randomNb[6], button6);	
		}else{
			fill6ButtonDown(randomNb[1], button);
			fill6ButtonDown(randomNb[2], button2);
			fill6ButtonDown(randomNb[3], button3);
			fill6ButtonDown(randomNb[4], button4);
			fill6ButtonDown(randomNb[5], button5);
			fill6ButtonDown(randomNb[6], button6);			
		}
	}
}
