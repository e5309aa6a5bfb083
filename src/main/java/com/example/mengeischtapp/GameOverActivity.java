/*
 * Ends a game round: it records the highest level reached and shows either a new-highscore screen
 * with a name field or a plain summary, and it keeps a ten-place highscore table in shared
 * preferences. The score and level come from the static fields of GameActivity, and the all-levels
 * flag comes from Sort9nbActivity. On a qualifying score, onCreate leaves the score untouched so
 * that sendName can later save the name and pass that same score to fillHighscore. fillHighscore
 * then resets the score.
 */
package com.example.mengeischtapp;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gmail.cgamma.apps.upanddown.R;

public class GameOverActivity extends ActionBarActivity {

	/**
	 * The preferences file of the highest level reached, the player name and the highscores.
	 */
	public static final String PREF_FILE_NAME = "PrefFile";


    /**
     * On a qualifying score it swaps in the new-highscore layout. Otherwise it keeps the game-over
     * layout, so the two branches look up textView1 in different layouts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	//wenn das Level des Spielers das höchste Level ist, wird es gespeichert
    	//und wenn der Score Highscore ist, wird die Namenseingabe für den Highscore angezeigt
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);
		ActionBar bar = getActionBar();
		bar.hide();
	    
	    // ChooseLevelActivity reads highest_level from this same file to decide which level
	    // buttons stay clickable.
	    SharedPreferences settings = getSharedPreferences
	    		( PREF_FILE_NAME, MODE_PRIVATE );
	      	SharedPreferences.Editor editor = settings.edit();
		// Slot 10 is the lowest place in the table, so beating it is enough to get onto the list;
		// with no saved scores it defaults to 0.
		int highscore10=settings.getInt("highscore10", 0);
	    int highscore1 =settings.getInt("highscore1", 0);
	    int highest_level = settings.getInt ( "highest_level", 0 );
	    String playername= settings.getString("playername","");
	    

	    // Only raises the stored value and never lowers it. For example, a stored 4 and a finished
	    // level 3 leave 4 in place.
	    if (GameActivity.level> highest_level) {
	    	editor.putInt("highest_level", GameActivity.level);
	    	editor.commit();
	    }
	    
	    // The score is not reset in this branch, because fillHighscore still needs it when
	    // sendName runs.
	    if (GameActivity.score>highscore10){
			setContentView(R.layout.activity_new_highscore);
			TextView textView = (TextView) findViewById(R.id.textView1);
			// The flag is cleared after it is shown, so the "Perfect!" line appears once per run
			// through all levels.
			if (Sort9nbActivity.all_levels) { //wenn alle Level gespielt wurden
				textView.setText("Perfect! You played all levels!\nNEW Highscore: "+GameActivity.score);
				Sort9nbActivity.all_levels=false;
			}
			else {
				textView.setText("NEW Highscore: "+GameActivity.score);
			}
			
			// Pre-fills the name field with the last saved player name, which may be empty.
			TextView textView2 = (TextView) findViewById(R.id.editname);
		    textView2.setText(""+playername);		
		}
	    
	    else {
	    	TextView textView = (TextView) findViewById(R.id.textView1);
			// The score is reset here because this path never reaches fillHighscore.
			textView.setTextSize(30);
			if (Sort9nbActivity.all_levels) {
				textView.setText("Perfect! You played all levels!\nYour Score: "+GameActivity.score+"\nLevel: "+GameActivity.level+"\nHighscore: "+highscore1);
				Sort9nbActivity.all_levels=false;
			}
		    else {textView.setText("\nYour Score: "+GameActivity.score+"\nLevel: "+GameActivity.level+"\nHighscore: "+highscore1);}
			GameActivity.score=0;
		}
	    
	    
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.game_over, menu);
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
    public void onBackPressed() {
    	// Back goes to the main menu instead of returning to the finished game.
    	Intent goMainMenu = new Intent(GameOverActivity.this, MainActivity.class);
        startActivity(goMainMenu);
    }
    
    public void mainMenu(View view) {
    	Intent goMainMenu = new Intent(GameOverActivity.this, MainActivity.class);
        startActivity(goMainMenu);
    }
    
    /**
     * Leads the player to the level-choice screen, which unlocks levels from the highest_level
     * saved above.
     */
    public void beginLevel (View view) {//leitet Spieler zur LevelChoose weiter
    	Intent startGame= new Intent(GameOverActivity.this, ChooseLevelActivity.class);
        startActivity(startGame);
    }
    
    /**
     * The name is committed before fillHighscore runs, because fillHighscore reads playername back
     * from the preferences. An empty field keeps the previously stored name.
     */
    public void sendName (View view) {//speichert den Spielernamen und zeigt Highscore an
    	EditText editText = (EditText) findViewById(R.id.editname);
    	String name= editText.getText().toString();
    	SharedPreferences settings = getSharedPreferences
	    		( PREF_FILE_NAME, MODE_PRIVATE );
	    	SharedPreferences.Editor editor = settings.edit();
	    	if (!name.equals("")){
		    	editor.putString("playername", name);
		    	editor.commit();
		    }
    	fillHighscore(); //updated die Highscores, wenn der Score im higher Bereich landet
    	Intent gohighscoreMenu= new Intent(GameOverActivity.this, HighscoreActivity.class);
        startActivity(gohighscoreMenu);
	}
    
	/**
	 * Inserts the current score at its rank and moves the lower entries down by one place. All old
	 * values are read before anything is written, so each moved slot gets its neighbour's old
	 * value rather than one that was just overwritten.
	 */
	public void fillHighscore(){//trägt den Score in die Highscore-Liste ein und verschiebt die tieferen Ränge
		SharedPreferences settings = getSharedPreferences
	    		( PREF_FILE_NAME, MODE_PRIVATE );
	    	SharedPreferences.Editor editor = settings.edit();
	    	
	    int highscore1 =settings.getInt("highscore1", 0);
	    int highscore2 =settings.getInt("highscore2", 0);
	    int highscore3 =settings.getInt("highscore3", 0);
	    int highscore4 =settings.getInt("highscore4", 0);
	    int highscore5 =settings.getInt("highscore5", 0);
	    int highscore6 =settings.getInt("highscore6", 0);
	    int highscore7 =settings.getInt("highscore7", 0);
	    int highscore8 =settings.getInt("highscore8", 0);
	    int highscore9 =settings.getInt("highscore9", 0);
	    int highscore10=settings.getInt("highscore10", 0);
	    // The default here is a single space, not the empty string used in onCreate, so an entry
	    // made before any name was saved still gets a name.
	    String playername = settings.getString("playername", " ");
	    int highscore1_level =settings.getInt("h1_level", 0);
	    int highscore2_level =settings.getInt("h2_level", 0);
	    int highscore3_level =settings.getInt("h3_level", 0);
	    int highscore4_level =settings.getInt("h4_level", 0);
	    int highscore5_level =settings.getInt("h5_level", 0);
	    int highscore6_level =settings.getInt("h6_level", 0);
	    int highscore7_level =settings.getInt("h7_level", 0);
	    int highscore8_level =settings.getInt("h8_level", 0);
	    int highscore9_level =settings.getInt("h9_level", 0);
	    String highscore1_name =settings.getString("h1_name", " ");
	    String highscore2_name =settings.getString("h2_name", " ");
	    String highscore3_name =settings.getString("h3_name", " ");
	    String highscore4_name =settings.getString("h4_name", " ");
	    String highscore5_name =settings.getString("h5_name", " ");
	    String highscore6_name =settings.getString("h6_name", " ");
	    String highscore7_name =settings.getString("h7_name", " ");
	    String highscore8_name =settings.getString("h8_name", " ");
	    String highscore9_name =settings.getString("h9_name", " ");
	    // A rank of 11 means the score placed nowhere, so none of the shift blocks below run.
	    int neuerRang=11;
	    
	    // The first slot whose score is strictly lower wins, so a tie is ranked below the existing
	    // entry. For example, with a table of 500, 400, 300 and a score of 350, the checks fail at
	    // slots 1 and 2 and the score lands in slot 3.
	    if (GameActivity.score>highscore1) {
	    	neuerRang=1; 
	    	editor.putInt("highscore1", GameActivity.score);
	    	editor.putInt("h1_level", GameActivity.level);
	    	editor.putString("h1_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore2) { 
	    	neuerRang=2;  
	    	editor.putInt("highscore2", GameActivity.score);
	    	editor.putInt("h2_level", GameActivity.level);
	    	editor.putString("h2_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore3) { 
	    	neuerRang=3;  
	    	editor.putInt("highscore3", GameActivity.score);
	    	editor.putInt("h3_level", GameActivity.level);
	    	editor.putString("h3_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore4) { 
	    	neuerRang=4;  
	    	editor.putInt("highscore4", GameActivity.score);
	    	editor.putInt("h4_level", GameActivity.level);
	    	editor.putString("h4_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore5) { 
	    	neuerRang=5;  
	    	editor.putInt("highscore5", GameActivity.score);
	    	editor.putInt("h5_level", GameActivity.level);
	    	editor.putString("h5_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore6) { 
	    	neuerRang=6;  
	    	editor.putInt("highscore6", GameActivity.score);
	    	editor.putInt("h6_level", GameActivity.level);
	    	editor.putString("h6_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore7) { 
	    	neuerRang=7;  
	    	editor.putInt("highscore7", GameActivity.score);
	    	editor.putInt("h7_level", GameActivity.level);
	    	editor.putString("h7_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore8) { 
	    	neuerRang=8;  
	    	editor.putInt("highscore8", GameActivity.score);
	    	editor.putInt("h8_level", GameActivity.level);
	    	editor.putString("h8_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore9) {neuerRang=9; 
	    	editor.putInt("highscore9", GameActivity.score);
	    	editor.putInt("h9_level", GameActivity.level);
	    	editor.putString("h9_name", playername);
	    	editor.commit();
	    }
	    else if (GameActivity.score>highscore10) { 
	    	neuerRang=10;  
	    	editor.putInt("highscore10", GameActivity.score);
	    	editor.putInt("h10_level", GameActivity.level);
	    	editor.putString("h10_name", playername);
	    	editor.commit();
	    }
	    
	    // Each block moves slot k-1 down to slot k when the new rank is above k. Continuing the
	    // example with rank 3, the blocks for slots 4 to 10 run: the old 300 moves to slot 4, and
	    // so on, while the old slot 10 drops off the list. Slots 1 and 2 stay as they were.
	    if (neuerRang<2) {
	    	editor.putInt("highscore2", highscore1);
	    	editor.putInt("h2_level", highscore1_level);
	    	editor.putString("h2_name", highscore1_name);
	    	}
	    if (neuerRang<3) {
	    	editor.putInt("highscore3", highscore2);
	    	editor.putInt("h3_level", highscore2_level);
	    	editor.putString("h3_name", highscore2_name);
	    	}
	    if (neuerRang<4) {
	    	editor.putInt("highscore4", highscore3);
	    	editor.putInt("h4_level", highscore3_level);
	    	editor.putString("h4_name", highscore3_name);
	    	}
	    if (neuerRang<5) {
	    	editor.putInt("highscore5", highscore4);
	    	editor.putInt("h5_level", highscore4_level);
	    	editor.putString("h5_name", highscore4_name);
	    	}
	    if (neuerRang<6) {
	    	editor.putInt("highscore6", highscore5);
	    	editor.putInt("h6_level", highscore5_level);
	    	editor.putString("h6_name", highscore5_name);
	    	}
	    if (neuerRang<7) {
	    	editor.putInt("highscore7", highscore6);
	    	editor.putInt("h7_level", highscore6_level);
	    	editor.putString("h7_name", highscore6_name);
	    	}
	    if (neuerRang<8) {
	    	editor.putInt("highscore8", highscore7);
	    	editor.putInt("h8_level", highscore7_level);
	    	editor.putString("h8_name", highscore7_name);
	    	}
	    if (neuerRang<9) {
	    	editor.putInt("highscore9", highscore8);
	    	editor.putInt("h9_level", highscore8_level);
	    	editor.putString("h9_name", highscore8_name);
	    	}
	    if (neuerRang<10) {
	    	editor.putInt("highscore10", highscore9);
	    	editor.putInt("h10_level", highscore9_level);
	    	editor.putString("h10_name", highscore9_name);
	    	}
	    // Commits the shifted entries, then clears the score so the next game starts from 0.
	    editor.commit();
	    GameActivity.score=0;
	}
}
