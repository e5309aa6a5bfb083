/*
 * Runs the nine-button memory rounds. newRound rebuilds the layout, shuffles 1 to 9 onto the
 * buttons and, after a delay, passes each button to changeButton. Taps go by direction to sendUp
 * or sendNb, which advance the inherited current counter. roundDone adds points and then does one
 * of three things: starts the next round, moves to the next level, or flags all_levels and opens
 * GameOverActivity. level and score are GameActivity statics, so they carry over between these
 * calls and into the game-over screen.
 */
package com.example.mengeischtapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gmail.cgamma.apps.upanddown.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Levels 4 to 6 on nine buttons. Level 4 is tapped ascending, level 5 descending, and level 6
 * alternates, beginning ascending. Three rounds make a level, each worth 100 times the level.
 */
public class Sort9nbActivity extends Sort4Activity {

	/**
	 * Set once the last round of level 6 is done; GameOverActivity reads and clears it.
	 */
	public static boolean all_levels=false;
	private int round; //Runde im aktuellen Level, 1 bis 3
	/**
	 * Delays both the banner clearing and the hiding of numbers; both run on the main looper.
	 */
	private Handler mHandler = new Handler();
	// colours of the numbers 1 to 9; 1 to 6 as in Sort6Activity
	private static final String[] COLORS = {"#622793", "#273093", "#279293", "#279332", "#7a9327",
			"#936f27", "#932727", "#93277a", "#333333"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// chosen level 5 or 6; otherwise chosen level 4, or arrived from level 3
		if (start_at_level == 5 || start_at_level == 6){
			// level is inherited; reading start_at_level here lets the level chooser enter at 5 or
			// 6 directly.
			level = start_at_level;
		}else{
			level = 4;
		}
		round = 1;
		newRound();
	}

	/**
	 * Deals 1 to 9 in random order, shown 3000 ms on a level's first round and 2000 ms on the
	 * others; then the numbers hide and the buttons become clickable.
	 */
	public void newRound(){
		// Example: level 6 gives round 1 up, round 2 down and round 3 up; level 5 is down in every
		// round.
		final boolean up = level == 4 || (level == 6 && round != 2);
		// Both layouts must hold the same nine button ids and the three text views looked up
		// below.
		setContentView(up ? R.layout.activity_sort9nb : R.layout.activity_sort9nb_r);
		// a descending round starts above 9, so that 9 is the first number accepted
		current = up ? 0 : 10;
		int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
				R.id.button6, R.id.button7, R.id.button8, R.id.button9};
		List<Integer> numbers = new ArrayList<Integer>();
		for (int nb = 1; nb <= 9; nb++){
			numbers.add(nb);
		}
		// After the shuffle, a button's index i and the number nb it shows are unrelated.
		Collections.shuffle(numbers);
		final Button[] buttons = new Button[9];
		for (int i = 0; i < 9; i++){
			// nb is final so each listener captures its own button's number, and the tap reports
			// that number rather than the button.
			final int nb = numbers.get(i);
			buttons[i] = (Button)findViewById(ids[i]);
			// COLORS is indexed by nb-1, so number 1 takes the first entry and 9 the last.
			buttons[i].setTextColor(Color.parseColor(COLORS[nb - 1]));
			buttons[i].setText("" + nb);
			buttons[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (up){
						sendUp(nb, v);
					}else{
						sendNb(nb, false);
					}
				}
			});
			// setOnClickListener makes the button clickable, so this comes after it
			buttons[i].setClickable(false);
		}
		TextView lvlTextView = (TextView) findViewById(R.id.textView1);
		lvlTextView.setText("Level " + level);
		TextView scoreTextView = (TextView) findViewById(R.id.textView2);
		scoreTextView.setText("Score: " + score);
		// Only a level's first round shows the level banner. It is cleared after 1000 ms, well
		// before the 3000 ms hide.
		if (round == 1){
			final TextView banner = (TextView) findViewById(R.id.textView3);
			banner.setText("Level " + level);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					banner.setText("");
				}
			}, 1000);
		}
		// The buttons stay unclickable until this runs: 3000 ms on a first round, 2000 ms on later
		// ones.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				for (Button button : buttons){
					changeButton(button);
				}
			}
		}, round == 1 ? 3000 : 2000);
	}

	/**
	 * Ascending, 1 to 6 go through the chain of GameActivity and Sort4Activity.
	 */
	public void sendUp(int nb, View view){
		switch (nb) {
		case 1: send1(view); break;
		case 2: send2(view); break;
		case 3: send3(view); break;
		case 4: send4(view); break;
		case 5: send5(view); break;
		case 6: send6(view); break;
		// 7 to 9 have no inherited handler, so they are checked by sendNb as ascending.
		default: sendNb(nb, true);
		}
	}
	/**
	 * nb is accepted only right after the number before it in the round's order (nb-1 up, nb+1
	 * down); the last one, 9 up or 1 down, ends the round. Any other tap ends the game.
	 */
	public void sendNb(int nb, boolean up){
		// Example: ascending with current 6, tapping 7 passes because 6 equals 7-1. Descending
		// starts at 10, so only 9 can pass first.
		if (current == (up ? nb - 1 : nb + 1)){
			current = nb;
			if (nb == (up ? 9 : 1)){
				roundDone();
			}
		}else{
			Intent gameover = new Intent(this, GameOverActivity.class);
			startActivity(gameover);
		}
	}

	public void roundDone(){
		// Points use the finished round's level: a level-4 round adds 400, so all nine rounds from
		// level 4 give 3*400+3*500+3*600 = 4500.
		score += 100 * level;
		if (round < 3){
			round++;
			newRound();
		}else if (level < 6){
			level++;
			round = 1;
			newRound();
		}else{
			// Set before GameOverActivity starts, so that screen already sees the flag when it is
			// created.
			all_levels = true;
			Intent gameover = new Intent(this, GameOverActivity.class);
			startActivity(gameover);
		}
	}
}
