/*
 * Adds handlers for the numbers 4 to 6 to GameActivity's tap chain. Each one moves the shared
 * current counter up by one, but only when the number before it was just tapped.
 */
package com.example.mengeischtapp;

import android.content.Intent;
import android.view.View;

/**
 * Carries GameActivity's ascending chain on to six numbers. Each sendN accepts a tap only when
 * current is N-1; any other tap ends the game. Sort6Activity and Sort9nbActivity build on it.
 */
public class Sort4Activity extends GameActivity {

	@Override
	public void send4(View view){//anders als im Level 1 beendet die 4 hier keine Runde
		if (current==3){
			current=4;
		}
		else {
			// A wrong tap only starts GameOverActivity. current is left as it was, and this
			// activity is not finished.
			Intent gameover= new Intent(Sort4Activity.this, GameOverActivity.class);
	        startActivity(gameover);
		}
	}
	public void send5(View view){
		if (current==4){
			current=5;
		}
		else {
			Intent gameover= new Intent(Sort4Activity.this, GameOverActivity.class);
	        startActivity(gameover);
		}
	}
	public void send6(View view){
		if (current==5){
			current=6;
		}
		else {
			Intent gameover= new Intent(Sort4Activity.this, GameOverActivity.class);
	        startActivity(gameover);
		}
	}
}
