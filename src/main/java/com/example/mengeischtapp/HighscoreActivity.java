/*
 * Reads ten highscore ranks from the shared preference file and shows them as one block of text,
 * and opens the main menu when the button is tapped.
 */
package com.example.mengeischtapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.gmail.cgamma.apps.upanddown.R;

/**
 * The ten ranks as GameOverActivity.fillHighscore stores them, one line a rank.
 */
public class HighscoreActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_highscore);
		SharedPreferences settings = getSharedPreferences
				( GameOverActivity.PREF_FILE_NAME, MODE_PRIVATE );
		String list="";
		// Missing keys fall back to an empty name and zeros, so all ten lines always appear, even
		// before any game is saved. Each line ends in a newline, so the text ends with one too.
		for (int rank=1; rank<=10; rank++){
			list+=rank+". "+settings.getString("h"+rank+"_name", "")+"  Level "+settings.getInt("h"+rank+"_level", 0)
					+"  "+settings.getInt("highscore"+rank, 0)+"\n";
		}
		TextView textView = (TextView) findViewById(R.id.textView1);
		textView.setText(list);
	}

	public void mainMenu(View view) {
		// Starts a new main menu activity. This one is not finished, so it stays on the back
		// stack.
		Intent goMainMenu = new Intent(HighscoreActivity.this, MainActivity.class);
		startActivity(goMainMenu);
	}
}
