package com.example.mengeischtapp;

import android.app.ActionBar;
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

/**
 * First stage. Four buttons show 1 to 4 for two seconds and then hide the numbers; the player must
 * tap them in ascending order. Three correct boards lead on to Sort6Activity.
 */
public class GameActivity extends MainActivity {

	/**
	 * Static so GameOverActivity and HowToActivity read and reset the same values. The score
	 * persists across activities until something sets it back to 0.
	 */
	protected static int score=0; //aktueller Punktestand
	protected static int level; //aktuelles Level
	private int layout_nb; //zu welchem Layout dieser Stufe (1., 2., oder 3.) gehört das aktuelle Layout
	/**
	 * The last correctly tapped number: 0 before the first tap, 3 when only 4 is left.
	 */
	protected int current=0; //Nummer des aktuellen Buttons. Buttons sollen in aufsteigender Reihenfolge gedrückt werden 


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
		ActionBar bar = getActionBar();
		bar.hide();
		layout_nb = 1; 
		level =1;
		// Only a fresh game starting at level 1 fills the board here. In every other case
		// randomButtons and buttons are not called.
		if (score == 0 && start_at_level==1){//random Zahlen erzeugen, nur bei neuem Spiel ab Level 1
			randomButtons();
	        buttons();
		}

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.game, menu);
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
    public void onBackPressed() { //zurück zum Hauptmenü
    	Intent goMainMenu = new Intent(GameActivity.this, MainActivity.class);
        startActivity(goMainMenu);
        // Reset so that the next game from level 1 passes the score == 0 check in onCreate.
        score=0;
    }
    
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables run on the
	 * UI thread and may change views.
	 */
	private Handler mHandler= new Handler();
	
    public void changeButton (Button button){//verdeckt die Zahl und macht den Button klickbar
		button.setText("");
		button.setClickable(true);
	}
    
	/**
	 * Each sendN accepts a tap only when current is N-1. Any other tap ends the game.
	 */
	public void send1(View view){//reagiert auf Klick auf den Button mit der Zahl 1
		if (current==0){
			current=1;
		}
		else {
			Intent gameover= new Intent(GameActivity.this, GameOverActivity.class);
	        startActivity(gameover);
		}	
	}
	public void send2(View view){ //reagiert auf Klick auf den Button mit der Zahl 2
		if (current==1){
			current=2;
		}
		else {
			Intent gameover= new Intent(GameActivity.this, GameOverActivity.class);
	        startActivity(gameover);
		}	
	}
	public void send3(View view){//reagiert auf Klick auf den Button mit der Zahl 3
		if (current==2){			
			current=3;
		}
		else {
			Intent gameover= new Intent(GameActivity.this, GameOverActivity.class);
	        startActivity(gameover);
		}	
	}
	public void send4(View view){//reagiert auf Klick auf den Button mit der Zahl 4, der größten Zahl
		if (current==3){
			// 100 points per completed board. For example, three boards starting from 0 give 300
			// and level 2.
			score+=100;
			
			// Boards 1 and 2 reshuffle in place; the third raises the level and moves on.
			// layout_nb is incremented after the switch in every case.
			switch (layout_nb) { //ändert je nach layout, welche Stufe kommt
			case 1:
				randomButtons();
				buttons();
				current=0;
				
				break;
			case 2:
				randomButtons();
				buttons();
				current=0;
				break;
			default:
				level++;
				Intent sort6= new Intent(GameActivity.this, Sort6Activity.class);				
		        startActivity(sort6);
				break;
			}
			layout_nb++;
		}
		else {//bei falscher Reihenfolge geht es zum Verlorene
			Intent gameover= new Intent(GameActivity.this, GameOverActivity.class);
	        startActivity(gameover);
		}	
	}
	/**
	 * Disables all four buttons first so that taps while the numbers are visible do nothing.
	 * changeButton re-enables them once the numbers are hidden.
	 */
	public void buttons(){
		final Button button= (Button) findViewById(R.id.button1);
		final Button button2= (Button) findViewById(R.id.button2);
		final Button button3= (Button) findViewById(R.id.button3);
		final Button button4= (Button) findViewById(R.id.button4);
		button.setClickable(false);
		button2.setClickable(false);
		button3.setClickable(false);
		button4.setClickable(false);
		// Level 0 is the tutorial, set by HowToActivity. It gets a 5 s delay and a prompt instead
		// of score and level.
		if (level>0){//im Spiel: Score und Level anzeigen
			//blendet Zahlen aus, nachdem sie 2 sec angezeigt wurden
		    
		    TextView textView2 = (TextView) findViewById(R.id.textView2);
		    textView2.setText("Score: "+score);
		    TextView textView1 = (TextView) findViewById(R.id.textView1);
		    textView1.setText("Level "+level);
		    mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					changeButton(button);
					changeButton(button2);
					changeButton(button3);
					changeButton(button4);
					
				}
			}, 2000);			
		}
		else{//im Tutorial: nach 5 sec ausblenden und erklären, wo anzuklicken ist
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					changeButton(button);
					changeButton(button2);
					changeButton(button3);
					changeButton(button4);
					TextView textView = (TextView) findViewById(R.id.textView1);
					//im Rückwärts-Tutorial (score 99) wird zuerst "4" gesucht, sonst "1"
					if (score==99) {textView.setText("Where was number 4? Tap on it!");}
					else{
					textView.setText("Where was number 1? Tap on it!");}
					
				}
			}, 5000);
		}
	}
	
	//ändert Button so, dass er eine vorgegebene Zahl visualisiert
	public void fillButton (int randomNum, Button button) {
		// Only 1 to 4 get a color and a listener; any other value just sets the text.
		// setOnClickListener also marks the view clickable, so buttons() must run after this to
		// disable it again.
		switch (randomNum){
			case 1:
				button.setTextColor(Color.parseColor("#273093"));
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						send1(v);
					}
				});
				break;
			case 2:
				button.setTextColor(Color.parseColor("#279332"));
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						send2(v);
					}
				});
				break;
			case 3:
				button.setTextColor(Color.parseColor("#936f27"));
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						send3(v);
					}
				});
				break;
			case 4:
				button.setTextColor(Color.parseColor("#932727"));
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						send4(v);
					}
				});
				break;
		}
		button.setText(""+randomNum);//Zahl auf jeweiligen Button schreiben
	}
	
	public void randomButtons(){
		//die Button erhalten Zahlen 1-4 zugewiesen. Jede Zahl ein Mal 
		Random rand= new Random(); 
		int randomNum=rand.nextInt(4)+1;
		int randomNum2=rand.nextInt(4)+1;
		int randomNum3=rand.nextInt(4)+1;
		int randomNum4=rand.nextInt(4)+1;
		while (randomNum2==randomNum) randomNum2=rand.nextInt(4)+1;
		while (randomNum3==randomNum || randomNum3==randomNum2) randomNum3=rand.nextInt(4)+1;
		while (randomNum4==randomNum || randomNum4==randomNum2 || randomNum4==randomNum3) randomNum4=rand.nextInt(4)+1;
		Button button1= (Button) findViewById(R.id.button1);
		Button button2= (Button) findViewById(R.id.button2);
		Button button3= (Button) findViewById(R.id.button3);
		Button button4= (Button) findViewById(R.id.button4);
		
			fillButton( randomNum, button1);
			fillButton( randomNum2, button2);
			fillButton( randomNum3, button3);
			fillButton( randomNum4, button4);
	}
}
