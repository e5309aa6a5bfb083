/*
 * Drives the whole app under Robolectric. Each test builds an activity, taps views as a player
 * would, and advances the main looper clock past the timed reveals. It then follows started
 * intents to the next screen. Game state lives in static fields and the preference file, so both
 * are reset before every test. Helpers read the shuffled boards by the numbers they show, so a
 * round can be played in order without knowing the shuffle.
 */
package com.example.mengeischtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gmail.cgamma.apps.upanddown.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Plays each job from the screen the player reaches it by, as the app joins the activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Board button ids in layout order; boards with four or six buttons use only the first ones.
	 */
	static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
			R.id.button6, R.id.button7, R.id.button8, R.id.button9};

	SharedPreferences prefs;

	@Before
	public void reset() {
		GameActivity.score = 0;
		// Static fields survive between tests in one process, so each is cleared before a test
		// builds activities.
		GameActivity.level = 0;
		MainActivity.start_at_level = 0;
		Sort9nbActivity.all_levels = false;
		// Tests seed and read values in this file, so it must be the same file the activities open
		// through GameOverActivity.PREF_FILE_NAME.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
	}

	static void idle(int seconds) {
		// Runs the Handler callbacks posted on the main looper up to the given time, which clears
		// banners and hides numbers.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Taps a view as a player can: only once it is clickable. */
	static void tap(View view) {
		// performClick would call the listener even on a button that is not clickable, so this
		// check catches taps made before the numbers hide.
		assertTrue("not clickable yet", view.isClickable());
		view.performClick();
	}

	static void tap(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	/** Taps the button that reads label. */
	static void tap(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText also returns views whose text only contains label, so the loop keeps
		// just the exact match.
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (((TextView) view).getText().toString().equals(label)) {
				tap(view);
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The screen the activity started last, built and shown. */
	static Activity next(Activity from, Class<? extends Activity> expected) {
		// Takes the next started intent off the shadow's queue, so each call consumes one start
		// and the following call sees the one after it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup runs the full startup, so the new screen's onCreate posts its timers.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The board's buttons by the numbers they show. */
	static Button[] board(Activity activity, int count) {
		// Sized count+1 so that index n holds the button showing n; index 0 stays null.
		Button[] byNumber = new Button[count + 1];
		for (int i = 0; i < count; i++) {
			Button button = activity.findViewById(BUTTONS[i]);
			// Buttons must still be locked here, which also shows the numbers are not hidden yet.
			assertFalse(button.isClickable());
			byNumber[Integer.parseInt(button.getText().toString())] = button;
		}
		return byNumber;
	}

	/** Reads the numbers off the board, waits until they hide, then taps them up or down in order. */
	static void playRound(Activity activity, int count, boolean up) {
		Button[] byNumber = board(activity, count);
		// Five seconds passes both the 3000 ms and the 2000 ms hide delays.
		idle(5);
		for (int i = 1; i <= count; i++) {
			// A started activity before a tap means an earlier tap opened the game-over screen.
			assertNull("game over", shadowOf(activity).peekNextStartedActivity());
			// Descending taps go count, count-1, down to 1.
			tap(byNumber[up ? i : count + 1 - i]);
		}
	}

	// The launcher shows the main menu, and each of its buttons opens its screen.
	@Test
	public void mainMenuOpensEveryScreen() {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		String[] labels = {"Play", "Choose level", "How to play", "Highscores", "Quiz", "Your score"};
		Class<?>[] screens = {GameActivity.class, ChooseLevelActivity.class, HowToActivity.class,
				HighscoreActivity.class, QuizActivity.class, RightAnswerActivity.class};
		for (int i = 0; i < labels.length; i++) {
			// next consumes each tap's started intent, so the menu stays the current screen for
			// the following label.
			tap(menu, labels[i]);
			next(menu, screens[i].asSubclass(Activity.class));
		}
	}

	// Three boards of level 1, then the six-button levels 2 and 3, lead on to level 4.
	@Test
	public void playFromLevelOneToLevelFour() {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		tap(menu, "Play");
		Activity game = next(menu, GameActivity.class);
		assertEquals("Level 1", text(game, R.id.textView1));
		// Level 1 is three four-button boards; the assert below expects 100 points each.
		for (int board = 0; board < 3; board++) {
			playRound(game, 4, true);
		}
		assertEquals(300, GameActivity.score);
		Sort6Activity sort6 = (Sort6Activity) next(game, Sort6Activity.class);
		assertEquals("Level 2", text(sort6, R.id.textView1));
		int rounds = 0;
		while (shadowOf(sort6).peekNextStartedActivity() == null) {
			// The direction is read from current: 0 means an ascending round, any other start
			// value a descending one.
			playRound(sort6, 6, sort6.current == 0);
			rounds++;
		}
		// 17 rounds matches the score check: 6 rounds of level 2 at 200 and 11 rounds of level 3
		// at 300.
		assertEquals(17, rounds);
		assertEquals(300 + 6 * 200 + 11 * 300, GameActivity.score);
		Activity sort9 = next(sort6, Sort9nbActivity.class);
		assertEquals("Level 4", text(sort9, R.id.textView1));
		// Back from the nine-button screen must lead to the main menu with the score set back to
		// 0.
		sort9.onBackPressed();
		next(sort9, MainActivity.class);
		assertEquals(0, GameActivity.score);
	}

	/** Waits until the numbers hide, then taps the button that showed number. */
	static void tapNumber(Activity activity, int count, int number) {
		Button button = board(activity, count)[number];
		idle(5);
		tap(button);
	}

	// A tap out of order ends the game on every board: level 1, the six buttons and the nine.
	@Test
	public void wrongTapEndsTheGame() {
		MainActivity.start_at_level = 1;
		Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// current starts below 1, so 2 as the first tap ends the game.
		tapNumber(game, 4, 2);
		next(game, GameOverActivity.class);
		MainActivity.start_at_level = 2;
		Activity sort6 = Robolectric.buildActivity(Sort6Activity.class).setup().get();
		tapNumber(sort6, 6, 5);
		next(sort6, GameOverActivity.class);
		MainActivity.start_at_level = 5;
		Activity sort9 = Robolectric.buildActivity(Sort9nbActivity.class).setup().get();
		assertEquals("Level 5", text(sort9, R.id.textView1));
		// Level 5 is descending, so 9 must come first and 1 fails.
		tapNumber(sort9, 9, 1);
		next(sort9, GameOverActivity.class);
	}

	// Levels above highest_level are grey and locked, the others open.
	@Test
	public void chooseLevelOpensOnlyLevelsReached() {
		prefs.edit().putInt("highest_level", 4).commit();
		Activity choose = Robolectric.buildActivity(ChooseLevelActivity.class).setup().get();
		for (int level = 2; level <= 6; level++) {
			// Button index level-1 opens that level; with highest_level 4, only levels up to 4 are
			// clickable.
			assertEquals(level <= 4, choose.findViewById(BUTTONS[level - 1]).isClickable());
		}
		assertEquals(R.drawable.button_dgro,
				shadowOf(choose.findViewById(R.id.button5).getBackground()).getCreatedFromResId());
		tap(choose, R.id.button1);
		assertEquals("Level 1", text(next(choose, GameActivity.class), R.id.textView1));
		tap(choose, R.id.button3);
		assertEquals("Level 3", text(next(choose, Sort6Activity.class), R.id.textView1));
		tap(choose, R.id.button4);
		Activity sort9 = next(choose, Sort9nbActivity.class);
		// The banner shows the level at once and is empty after one second.
		assertEquals("Level 4", text(sort9, R.id.textView3));
		idle(1);
		assertEquals("", text(sort9, R.id.textView3));
		playRound(sort9, 9, true);
		assertEquals(400, GameActivity.score);
		assertEquals("Score: 400", text(sort9, R.id.textView2));
		// The second level-4 round is also ascending, so tapping 2 first ends the game.
		tapNumber(sort9, 9, 2);
		next(sort9, GameOverActivity.class);
	}

	// Level 4 goes up, 5 down, 6 alternates; the end of 6 sets all_levels and game over says "Perfect!".
	@Test
	public void levelsFourToSixEndPerfect() {
		// 3 is neither 5 nor 6, so the screen begins at level 4, as it does when arriving from
		// level 3.
		MainActivity.start_at_level = 3;
		Activity sort9 = Robolectric.buildActivity(Sort9nbActivity.class).setup().get();
		// Directions by round: level 4 up three times, level 5 down three times, level 6 up, down,
		// up.
		boolean[] up = {true, true, true, false, false, false, true, false, true};
		for (int round = 0; round < 9; round++) {
			// round/3 maps rounds 0-2 to level 4, 3-5 to level 5 and 6-8 to level 6.
			assertEquals("Level " + (4 + round / 3), text(sort9, R.id.textView1));
			assertFalse(Sort9nbActivity.all_levels);
			playRound(sort9, 9, up[round]);
		}
		assertTrue(Sort9nbActivity.all_levels);
		assertEquals(3 * 400 + 3 * 500 + 3 * 600, GameActivity.score);
		Activity over = next(sort9, GameOverActivity.class);
		assertEquals("Perfect! You played all levels!\nNEW Highscore: 4500", text(over, R.id.textView1));
		// The game-over screen clears the flag and stores 6 as the highest level reached.
		assertFalse(Sort9nbActivity.all_levels);
		assertEquals(6, prefs.getInt("highest_level", 0));
	}

	// A new highscore is entered by name and ranked on the highscore screen.
	@Test
	public void newHighscoreIsRankedByName() {
		// Ranks 1 and 2 are seeded, so 500 must land between them and push the old second rank to
		// third.
		prefs.edit().putString("playername", "Ann").putInt("highscore1", 900).putString("h1_name", "Bob")
				.putInt("h1_level", 4).putInt("highscore2", 300).putString("h2_name", "Cy").putInt("h2_level", 2)
				.commit();
		GameActivity.score = 500;
		GameActivity.level = 3;
		Activity over = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		assertEquals("NEW Highscore: 500", text(over, R.id.textView1));
		EditText name = over.findViewById(R.id.editname);
		assertEquals("Ann", name.getText().toString());
		// With the name field emptied, the stored player name still fills the new rank, as the
		// check on rank 2 shows.
		name.setText("");
		tap(over, "OK");
		String[] ranks = text(next(over, HighscoreActivity.class), R.id.textView1).split("\n");
		// String.split drops the trailing empty string after the last newline, leaving exactly ten
		// ranks.
		assertEquals(10, ranks.length);
		assertEquals("1. Bob  Level 4  900", ranks[0]);
		assertEquals("2. Ann  Level 3  500", ranks[1]);
		assertEquals("3. Cy  Level 2  300", ranks[2]);
		assertEquals(0, GameActivity.score);
		assertEquals(3, prefs.getInt("highest_level", 0));
	}

	// A score below the ten ranks shows score, level and the best highscore.
	@Test
	public void lowScoreShowsResult() {
		// 700 is below the tenth rank's 800, so no highscore is recorded, and highest_level stays
		// 5 rather than falling to level 2.
		prefs.edit().putInt("highest_level", 5).putInt("highscore1", 2000).putInt("highscore10", 800).commit();
		GameActivity.score = 700;
		GameActivity.level = 2;
		Activity over = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		assertEquals("\nYour Score: 700\nLevel: 2\nHighscore: 2000", text(over, R.id.textView1));
		assertEquals(5, prefs.getInt("highest_level", 0));
		tap(over, "Choose level");
		next(over, ChooseLevelActivity.class);
		tap(over, "Main menu");
		next(over, MainActivity.class);
	}

	// The tutorial: both ascending boards, the second page and the descending board up to the game.
	@Test
	public void tutorialLeadsToTheGame() {
		Activity howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
		assertEquals("Memorize the numbers!", text(howTo, R.id.textView1));
		Button[] board = board(howTo, 4);
		idle(5);
		assertEquals("Where was number 1? Tap on it!", text(howTo, R.id.textView1));
		// board[3] is a wrong first tap; the tutorial answers with a retry message instead of
		// ending.
		tap(board[3]);
		assertEquals("Try again", text(howTo, R.id.textView1));
		// After the retry, the same board accepts 1 to 4 in order and then deals a new one.
		for (int number = 1; number <= 4; number++) {
			tap(board[number]);
		}
		assertEquals("Memorize the numbers!", text(howTo, R.id.textView1));
		playRound(howTo, 4, true);
		prefs.edit().putInt("highscore1", 900).putString("h1_name", "Bob").putString("playername", "Bob").commit();
		// The reset clears the rank values but keeps the player name.
		tap(howTo, "Reset highscores");
		assertEquals(0, prefs.getInt("highscore1", -1));
		assertEquals("", prefs.getString("h1_name", null));
		assertEquals("Bob", prefs.getString("playername", null));
		tap(howTo, "Next: tap down from 4 to 1");
		assertEquals("Memorize the numbers!", text(howTo, R.id.textView1));
		playRound(howTo, 4, false);
		assertEquals("Well done!", text(howTo, R.id.textView1));
		tap(howTo, "Start the game");
		assertEquals("Level 1", text(next(howTo, GameActivity.class), R.id.textView1));
	}

	// The quiz: the answers turn green and red, and the quiz ends at the main menu.
	@Test
	public void quizColoursAnswersAndEndsAtMainMenu() {
		Activity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
		// button1 is a wrong answer: it turns red and the right one, button3, turns green.
		tap(quiz, R.id.button1);
		assertEquals(R.drawable.button_red, shadowOf(quiz.findViewById(R.id.button1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.button_green, shadowOf(quiz.findViewById(R.id.button3).getBackground()).getCreatedFromResId());
		// Two seconds pass the delay before the quiz moves on.
		idle(2);
		Activity quiz2 = next(quiz, QuizActivity2.class);
		tap(quiz2, R.id.button4);
		assertEquals(R.drawable.button_green, shadowOf(quiz2.findViewById(R.id.button4).getBackground()).getCreatedFromResId());
		idle(2);
		next(quiz2, MainActivity.class);
		// the up arrow navigates to the manifest's parent; Robolectric does not start it
		assertTrue(shadowOf(quiz).clickMenuItem(android.R.id.home));
		assertEquals(MainActivity.class.getName(), quiz.getParentActivityIntent().getComponent().getClassName());
	}

	// The score screen keeps its own best score.
	@Test
	public void scoreScreenShowsScoreAndBest() {
		// The score screen keeps its best under its own key, highscore, apart from the ranked
		// highscore1 to highscore10.
		prefs.edit().putInt("highscore", 500).commit();
		GameActivity.score = 700;
		GameActivity.level = 3;
		Activity score = Robolectric.buildActivity(RightAnswerActivity.class).setup().get();
		assertEquals("NEW Highscore: 700", text(score, R.id.textView2));
		assertEquals("Your Score: 700\nLevel: 3", text(score, R.id.textView3));
		assertEquals(700, prefs.getInt("highscore", 0));
		tap(score, "Main menu");
		next(score, MainActivity.class);
	}
}
