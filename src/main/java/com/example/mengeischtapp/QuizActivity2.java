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
 * Second quiz screen: button4 is the right answer, and after any answer the flow returns to
 * MainActivity.
 */
public class QuizActivity2 extends ActionBarActivity {
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quiz2, menu);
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
	 * Same pattern as the first screen: colour the choice, then open the next screen after 2000
	 * ms.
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
		Button button = (Button)findViewById(R.id.button3);
		redGreen(button, false);
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				nextQuestion();				
			}
		}, 2000);
	}
	public void sendAnswer4(View view){
		Button arbutton = (Button)findViewById(R.id.button4);
		// This is the only handler that passes true, so button4 is never painted red.
		redGreen(arbutton, true);
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				nextQuestion();				
			}
		}, 2000);
	}
	public void redGreen(Button button, boolean right_answer){
		enableAnswers(false);
		if (!right_answer){
			button.setBackgroundResource(R.drawable.button_red);
		}
		// Green always goes to button4. Keep this id in step with the handler that passes true.
		Button arbutton = (Button)findViewById(R.id.button4);
		arbutton.setBackgroundResource(R.drawable.button_green);
	}
	/**
	 * The quiz ends here by starting MainActivity instead of another question.
	 */
	public void nextQuestion(){
		enableAnswers(true);
		Intent intent = new Intent(this, MainActivity.class);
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
