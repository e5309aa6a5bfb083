package com.example.mengeischtapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.gmail.cgamma.apps.upanddown.R;

/**
 * First quiz screen: button3 holds the right answer, and any answer moves on to QuizActivity2.
 */
public class QuizActivity extends ActionBarActivity {
	private Handler mHandler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quiz, menu);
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
	 * Each answer handler colours the choice, then waits 2000 ms so the colours stay visible
	 * before the next question opens.
	 */
	public void sendAnswer1(View view){
		Button button = (Button)findViewById(R.id.button1);
		redGreen(button, false);
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				nextQuestion();				
			}
		}, 2000);
	}
	public void sendAnswer2(View view){
		Button button = (Button)findViewById(R.id.button2);
		redGreen(button, false);
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				nextQuestion();				
			}
		}, 2000);
	}
	public void sendAnswer3(View view){
		Button arbutton = (Button)findViewById(R.id.button3);
		// This is the only handler that passes true, so button3 is never painted red.
		redGreen(arbutton, true);
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				nextQuestion();				
			}
		}, 2000);
	}
	public void sendAnswer4(View view){
		Button button = (Button)findViewById(R.id.button4);
		redGreen(button, false);
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				nextQuestion();				
			}
		}, 2000);
	}
	/**
	 * The right button is always painted green, and the tapped one red only when wrong, so a wrong
	 * tap shows both colours at once.
	 */
	public void redGreen(Button button, boolean right_answer){
		enableAnswers(false);
		if (!right_answer){
			button.setBackgroundResource(R.drawable.button_red);
		}
		Button arbutton = (Button)findViewById(R.id.button3);
		arbutton.setBackgroundResource(R.drawable.button_green);
	}
	public void nextQuestion(){
		enableAnswers(true);
		Intent intent = new Intent(this, QuizActivity2.class);
		startActivity(intent);
	}
	/**
	 * Answers are disabled from the first tap until the next screen opens, so it opens once; a
	 * return to this screen with Back can answer again.
	 */
	private void enableAnswers(boolean enabled){
		for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4}){
			findViewById(id).setEnabled(enabled);
		}
	}
}
