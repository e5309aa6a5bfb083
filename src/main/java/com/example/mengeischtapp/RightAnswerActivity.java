package com.example.mengeischtapp;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.gmail.cgamma.apps.upanddown.R;

public class RightAnswerActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_right_answer);
		ActionBar bar = getActionBar();
		
		bar.hide();
		
		// The best score lives in the private preferences file. It reads as 0 when nothing
		// is stored, so any positive score becomes the first highscore.
		SharedPreferences pref = getSharedPreferences(GameOverActivity.PREF_FILE_NAME, MODE_PRIVATE);
		int myhighscore = pref.getInt("highscore", 0);
		
		SharedPreferences.Editor edit = pref.edit();
		
		TextView highscoreTextView = (TextView) findViewById(R.id.textView2);
	    highscoreTextView.setTextSize(30);
	    
		// Only a strictly higher score replaces the stored one. A tie shows the old highscore.
		if (GameActivity.score > myhighscore){
			edit.putInt("highscore", GameActivity.score);
			edit.commit();
			highscoreTextView.setText("NEW Highscore: " + GameActivity.score);
		}else{
			highscoreTextView.setText("Highscore: " + myhighscore);
		}
		
		TextView scoreTextView = (TextView) findViewById(R.id.textView3);
	    scoreTextView.setTextSize(30);
		scoreTextView.setText("Your Score: " + GameActivity.score + "\nLevel: " + GameActivity.level);
		
		// The reset comes last because both texts above read GameActivity.score. Level is left
		// unchanged.
		GameActivity.score = 0;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.right_answer, menu);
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
	
	public void mainMenu(View view){
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}
}
