package com.example.mengeischtapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.gmail.cgamma.apps.upanddown.R;

/**
 * Level picker. Levels above the highest one reached are greyed out and made unclickable.
 */
public class ChooseLevelActivity extends MainActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_level);
        SharedPreferences settings = getSharedPreferences
        ( GameOverActivity.PREF_FILE_NAME, MODE_PRIVATE );
         
        // Defaults to 0 until a game over has stored a level, so every button from 2 up starts
        // locked.
        int highest_level = settings.getInt ( "highest_level", 0 );
        Button btn2 = (Button) findViewById(R.id.button2);
        Button btn3 = (Button) findViewById(R.id.button3);
        Button btn4 = (Button) findViewById(R.id.button4);
        Button btn5 = (Button) findViewById(R.id.button5);
        Button btn6 = (Button) findViewById(R.id.button6);
        // Button N stays usable only when highest_level >= N. For example, highest_level 4 leaves
        // buttons 5 and 6 locked. The level 1 button is never touched here, so it is always
        // available.
        if (highest_level<2){
			btn2.setClickable(false);
			btn2.setTextColor(Color.parseColor("#555555"));
	    	btn2.setBackgroundResource(R.drawable.button_dgro);			
		}
        if (highest_level<3){
			btn3.setClickable(false);
			btn3.setTextColor(Color.parseColor("#555555"));
	    	btn3.setBackgroundResource(R.drawable.button_dgro);			
		}
        if (highest_level<4){
			btn4.setClickable(false);
			btn4.setTextColor(Color.parseColor("#555555"));
	    	btn4.setBackgroundResource(R.drawable.button_dgro);			
		}
        if (highest_level<5){
			btn5.setClickable(false);
			btn5.setTextColor(Color.parseColor("#555555"));
	    	btn5.setBackgroundResource(R.drawable.button_dgro);			
		}
        if (highest_level<6){
			btn6.setClickable(false);
			btn6.setTextColor(Color.parseColor("#555555"));
	    	btn6.setBackgroundResource(R.drawable.button_dgro);			
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.choose_level, menu);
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
    
    /**
     * Starts the main menu instead of calling super, so the back key does not finish this
     * activity.
     */
    @Override
    public void onBackPressed() { //zurück zum Hauptmenü
    	Intent goMainMenu = new Intent(ChooseLevelActivity.this, MainActivity.class);
        startActivity(goMainMenu);
    }
    
    public void beginLevel2 (View view) { //startet ein neues Spiel bei Level 2
    	// start_at_level is inherited from MainActivity. Levels 2 and 3 open Sort6Activity.
    	start_at_level = 2;
    	Intent startGame= new Intent(ChooseLevelActivity.this, Sort6Activity.class);
        startActivity(startGame);
    }
    
    public void beginLevel3 (View view) { //startet ein neues Spiel bei Level 3
    	start_at_level = 3;
    	Intent startGame= new Intent(ChooseLevelActivity.this, Sort6Activity.class);
        startActivity(startGame);
    }
    
    public void beginLevel4 (View view) { //startet ein neues Spiel bei Level 4
    	start_at_level = 4;
    	// From level 4 on, the chosen level opens Sort9nbActivity instead.
    	Intent startGame= new Intent(ChooseLevelActivity.this, Sort9nbActivity.class);
        startActivity(startGame);
    }
    
    public void beginLevel5 (View view) { //startet ein neues Spiel bei Level 5
    	start_at_level = 5;
    	Intent startGame= new Intent(ChooseLevelActivity.this, Sort9nbActivity.class);
        startActivity(startGame);
    }
    
    public void beginLevel6 (View view) { //startet ein neues Spiel bei Level 6
    	start_at_level = 6;
    	Intent startGame= new Intent(ChooseLevelActivity.this, Sort9nbActivity.class);
        startActivity(startGame);
    }
}
