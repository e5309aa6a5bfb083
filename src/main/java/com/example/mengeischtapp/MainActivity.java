/*
 * Holds the main menu's click handlers and the static start level that Sort9nbActivity reads to
 * pick its first level. Each handler opens one screen through an explicit intent. Only startGame
 * sets game state before it starts its screen.
 */
package com.example.mengeischtapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.gmail.cgamma.apps.upanddown.R;

/**
 * Main menu and launcher. Its buttons lead to every screen; the game screens extend it for
 * start_at_level and the start-game handler.
 */
public class MainActivity extends ActionBarActivity {

	/**
	 * The level a new game begins at: 1 from here and the tutorial, 2 to 6 from ChooseLevelActivity.
	 */
	protected static int start_at_level; //Level, bei dem das Spiel beginnt

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void startGame(View view) { //startet ein neues Spiel bei Level 1
		// Both statics must be set before the intent is started. score is a static of
		// GameActivity, so without this line it would keep the last game's total into the new
		// game.
		start_at_level=1;
		GameActivity.score=0;
		startActivity(new Intent(this, GameActivity.class));
	}

	public void chooseLevel(View view) {
		// Level choice, tutorial, highscores, quiz and score screens are only started here, and no
		// extras are passed.
		startActivity(new Intent(this, ChooseLevelActivity.class));
	}

	public void howTo(View view) {
		startActivity(new Intent(this, HowToActivity.class));
	}

	public void showHighscore(View view) {
		startActivity(new Intent(this, HighscoreActivity.class));
	}

	public void startQuiz(View view) {
		startActivity(new Intent(this, QuizActivity.class));
	}

	public void showScore(View view) {
		startActivity(new Intent(this, RightAnswerActivity.class));
	}
}
