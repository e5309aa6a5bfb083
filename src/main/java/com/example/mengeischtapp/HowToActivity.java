/*
 * Tutorial built on the game screen. Because fillButton's listeners call send1 to send4 and those
 * are overridden here, taps on the tutorial buttons give hints instead of ending the game. It runs
 * two ascending rounds, then switches to a second tutorial layout; continueTutorial then starts a
 * descending round that counts current down from 5. It also offers resetting the highscore table
 * and starting a real game from level 1.
 */
package com.example.mengeischtapp;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gmail.cgamma.apps.upanddown.R;

public class HowToActivity extends GameActivity {
	/**
	 * This counter is separate from GameActivity's private layout_nb and counts the tutorial's
	 * ascending rounds.
	 */
	private int layout_nb;
	int page;	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass already sets level to 1 and may fill the game layout. The tutorial layout
        // set next replaces that layout, and setting level to 0 makes buttons() use the
        // five-second tutorial branch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ActionBar bar = getActionBar();
		bar.hide();
		level=0;
        layout_nb=1;
		
			randomButtons();
			buttons();
			current=0;
			// This runs before the delayed hint reads score. That happens only when the runnable
			// fires, so a 99 left over from an earlier reverse tutorial no longer picks the
			// "number 4" hint.
			score=0;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.how_to, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    
	@Override
	public void send1(View view){
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (current==0){
			current=1;
			// On the second round the hints stop after 1 and only the order is given.
			if (layout_nb==1) {textView1.setText("Where was number 2? Tap on it!");}
			else {textView1.setText("Continue in ascending order: 2, 3, 4");}
		}
		else {
			textView1.setText("Try again");
		}	
	}
	@Override //hier: Nachrichten für den User statt Game Over
	public void send2(View view){
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (current==1){
			current=2;
			if (layout_nb==1) {textView1.setText("Where was number 3? Tap on it!");}
		}
		else {textView1.setText("Try again");}	
	}
	@Override
	public void send3(View view){
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (current==2){
			current=3;
			if (layout_nb==1) {textView1.setText("Where was number 4? Tap on it!");}
		}
		else {textView1.setText("Try again");}	
	}
	/**
	 * After the first round a new random set is dealt; after the second, the view moves on to the
	 * next tutorial page.
	 */
	@Override
	public void send4(View view){
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (current==3){
			switch (layout_nb) { 
			case 1:
				randomButtons();
				buttons();
				current=0;
				textView1.setText("Memorize the numbers!");
			break;
			default:
				setContentView(R.layout.activity_tutorial2);	
			}
			layout_nb++;
		}
		else {textView1.setText("Try again");}	
	}
	
	/**
	 * The reverse layout is not filled by randomButtons, so buttons() only locks its buttons and
	 * later hides them. current starts at 5 so that send4Rev's check passes first.
	 */
	public void continueTutorial(View view){
		score=99;//99 markiert das Rückwärts-Tutorial (siehe buttons())
		setContentView(R.layout.activity_tutorial_r);
		buttons();
		current=5;
	}
	public void send4Rev(View view){ //gibt im Rev-Layout Anweisungen
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (current==5){
			current=4;
			textView1.setText("Where was number 3? Tap on it!");
		}
		else textView1.setText("Try again");
	}
	public void send3Rev(View view){
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (current==4){
			current=3;
			textView1.setText("Continue in descending order: 2, 1");
		}
		else {textView1.setText("Try again");}	
	}
	public void send2Rev(View view){
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (current==3){
			current=2;
		}
		else {textView1.setText("Try again");}	
	}
	/**
	 * Reached only after 4, 3 and 2 in that order; it reveals button5 to continue.
	 */
	public void send1Rev(View view){
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		if (current==2){
			textView1.setText("Well done!");
			Button next= (Button) findViewById(R.id.button5);
			next.setVisibility(View.VISIBLE);
		}
		else {textView1.setText("Try again");}	
	}
	
	/**
	 * Zeroes the score, level and name of all ten slots but leaves highest_level and playername
	 * untouched.
	 */
	public void resetHighscore(View view){ //setzt alle Highscores zurück
		SharedPreferences settings = getSharedPreferences
	    		( GameOverActivity.PREF_FILE_NAME, MODE_PRIVATE );
	    	SharedPreferences.Editor editor = settings.edit();
	    
			editor.putInt("highscore1", 0);
		    editor.putInt("h1_level", 0);
			editor.putString("h1_name", "");
		    editor.putInt("highscore2", 0);
		    editor.putInt("h2_level", 0);
			editor.putString("h2_name", "");
			editor.putInt("highscore3", 0);
		    editor.putInt("h3_level", 0);
			editor.putString("h3_name", "");
			 editor.putInt("highscore4", 0);
			 editor.putInt("h4_level", 0);
			 editor.putString("h4_name", "");
			 editor.putInt("highscore5", 0);
			 editor.putInt("h5_level", 0);
			 editor.putString("h5_name", "");
			 editor.putInt("highscore6", 0);
			 editor.putInt("h6_level", 0);
			 editor.putString("h6_name", "");
			 editor.putInt("highscore7", 0);
			 editor.putInt("h7_level", 0);
			 editor.putString("h7_name", "");
			 editor.putInt("highscore8", 0);
			 editor.putInt("h8_level", 0);
			 editor.putString("h8_name", "");
			 editor.putInt("highscore9", 0);
			 editor.putInt("h9_level", 0);
			 editor.putString("h9_name", "");
			 editor.putInt("highscore10", 0);
			 editor.putInt("h10_level", 0);
			 editor.putString("h10_name", "");
			
			editor.commit();
		
		
	}
	public void mainMenu(View view) {
    	Intent goMainMenu = new Intent(HowToActivity.this, MainActivity.class);
        startActivity(goMainMenu);
    }
    
    /**
     * Setting start_at_level to 1 and score to 0 makes GameActivity.onCreate deal a fresh round.
     */
    public void startGame(View view) {
    	start_at_level=1;
    	score=0;
    	Intent startGame= new Intent(HowToActivity.this, GameActivity.class);
        startActivity(startGame);
    }
}
