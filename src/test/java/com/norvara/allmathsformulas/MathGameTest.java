/*
 * Plays the arithmetic game end to end under Robolectric. click() captures the intent a tap
 * starts, and start() builds that screen and runs its due tasks, so each test chains menu, level
 * grid and quiz by hand. option() reads the question text to pick a tile, while idle() moves the
 * main looper's clock through the answer pause and the countdown. Level progress saved in default
 * shared preferences carries from one screen to the next within a test.
 */
package com.norvara.allmathsformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MathGameTest {

    /**
     * The four answer tiles, in screen order.
     */
    private static final int[] OPTIONS = {R.id.op_1, R.id.op_2, R.id.op_3, R.id.op_4};

    private MathGameActivity menu;

    @Before
    public void openMenu() {
        // Every test starts from a freshly set-up game menu.
        menu = Robolectric.buildActivity(MathGameActivity.class).setup().get();
    }

    /** Clicks the view and returns the intent of the screen that the click started. */
    private static Intent click(Activity activity, View view) {
        // performClick returns false when no listener is attached, so a tile that ignores taps
        // fails here.
        assertTrue(view.performClick());
        // Null when the click started nothing, as with a locked level.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Duration.ZERO runs only the tasks already due, such as those posted during setup,
        // without moving the clock.
        idle(Duration.ZERO);
        return activity;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private LevelActivity openAddition() {
        return start(LevelActivity.class, click(menu, menu.findViewById(R.id.btn_add)));
    }

    private static View tile(LevelActivity levels, int position) {
        RecyclerView grid = levels.findViewById(R.id.recycler);
        // Needs the grid already laid out, which setup() in start() provides; otherwise this
        // lookup is null.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Works the question on screen out from its text, checks that exactly one option holds the
     * result, and returns that option (right) or another one.
     */
    private static TextView option(QuizActivity quiz, boolean right) {
        // The question reads "a sign b" separated by spaces. For example, "12 ÷ 4" gives a 12, b 4
        // and a result of 3.
        String[] question = text(quiz.findViewById(R.id.txt_question)).split(" ");
        int a = Integer.parseInt(question[0]), b = Integer.parseInt(question[2]);
        int result;
        switch (question[1]) {
            case "+": result = a + b; break;
            case "-": result = a - b; break;
            case "\u00d7": result = a * b; break;
            // A remainder here means the question data is broken, since every division must be
            // whole.
            case "\u00f7": assertEquals(0, a % b); result = a / b; break;
            default: throw new AssertionError("sign " + question[1]);
        }
        TextView tap = null;
        int matches = 0;
        for (int id : OPTIONS) {
            TextView option = quiz.findViewById(id);
            boolean isResult = text(option).equals(String.valueOf(result));
            matches += isResult ? 1 : 0;
            // With right false, the last tile that does not hold the result is kept.
            if (isResult == right) {
                tap = option;
            }
        }
        // Exactly one match also rules out a duplicate option equal to the result.
        assertEquals(1, matches);
        return tap;
    }

    /** Taps the right or a wrong option; after a right tap it waits out the pause before the next question. */
    private static void answer(QuizActivity quiz, boolean right) {
        option(quiz, right).performClick();
        if (right) {
            // Only a right tap is followed by the pause before the next question. A wrong tap
            // leaves the same question on screen, so no wait is needed.
            idle(Duration.ofMillis(800));
        }
    }

    private QuizActivity openAdditionLevelOne() {
        LevelActivity levels = openAddition();
        // Tile position 0 is level 1, the only level open on fresh preferences.
        return start(QuizActivity.class, click(levels, tile(levels, 0)));
    }

    /** Answers questions 1 to 7, the first three wrong at the first tap, so 4 right and 3 wrong. */
    private static void playToQuestionEight(QuizActivity quiz) {
        // Each pass ends with a right tap, so seven questions are passed and question 8 appears.
        // The four questions passed at the first tap count as right; the three that took a wrong
        // tap first count only as wrong.
        for (int i = 0; i < 7; i++) {
            // No result dialog may appear before question 8.
            assertNull(ShadowDialog.getLatestDialog());
            if (i < 3) {
                answer(quiz, false);
            }
            answer(quiz, true);
        }
    }

    @Test
    public void menuOpensEachOperationAndTheInfoScreen() {
        int[] buttons = {R.id.btn_add, R.id.btn_sub, R.id.btn_mul, R.id.btn_div, R.id.btn_all};
        int[] labels = {R.string.addition, R.string.subtraction, R.string.multiplication, R.string.Division, R.string.all};
        for (int i = 0; i < buttons.length; i++) {
            Intent levels = click(menu, menu.findViewById(buttons[i]));
            String label = menu.getString(labels[i]);
            // Each button passes its label both as the "operation" extra and as the level screen's
            // title.
            assertEquals(label, levels.getStringExtra("operation"));
            assertEquals(label, start(LevelActivity.class, levels).getSupportActionBar().getTitle());
        }
        start(ActivityInformation.class, click(menu, menu.findViewById(R.id.btn_info)));
    }

    @Test
    public void levelGridOpensLevelOneAndRefusesLockedLevels() {
        LevelActivity levels = openAddition();
        RecyclerView grid = levels.findViewById(R.id.recycler);
        // Twenty levels, laid out four to a row.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // On fresh preferences, level 1 shows no lock and level 2 does.
        assertEquals(View.GONE, tile(levels, 0).findViewById(R.id.img_lock).getVisibility());
        assertEquals("1", text(tile(levels, 0).findViewById(R.id.txt_level)));
        assertEquals(View.VISIBLE, tile(levels, 1).findViewById(R.id.img_lock).getVisibility());

        // A locked tile starts nothing and shows the toast instead.
        assertNull(click(levels, tile(levels, 1)));
        assertEquals("Clear Previous Level", ShadowToast.getTextOfLatestToast());

        Intent quiz = click(levels, tile(levels, 0));
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // "pos" is the level number, counted from 1, not the tile position.
        assertEquals(1, quiz.getIntExtra("pos", 0));
        assertEquals(levels.getString(R.string.addition), quiz.getStringExtra("operation_1"));
    }

    @Test
    public void tenRightAnswersCompleteTheLevelAndOpenTheNext() {
        QuizActivity quiz = openAdditionLevelOne();
        assertEquals("1 / 10", text(quiz.findViewById(R.id.txt_counter)));
        // A second tap within the pause moves on one question, not two.
        TextView right = option(quiz, true);
        // Two taps on the right tile within the pause.
        right.performClick();
        right.performClick();
        idle(Duration.ofMillis(800));
        assertEquals("2 / 10", text(quiz.findViewById(R.id.txt_counter)));
        idle(Duration.ofMillis(800));
        // The second 800 ms leaves the counter at 2, so the extra tap did not queue a further
        // advance.
        assertEquals("2 / 10", text(quiz.findViewById(R.id.txt_counter)));
        // Nine more right answers make ten, which ends the round.
        for (int i = 1; i < 10; i++) {
            answer(quiz, true);
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(quiz.getString(R.string.congratulation), text(dialog.findViewById(R.id.tv_title)));
        assertEquals("10", text(dialog.findViewById(R.id.true_ans)));
        assertEquals("0", text(dialog.findViewById(R.id.false_ans)));
        // The "Status_Add1" preference is the saved mark that level 1 is cleared; a level grid
        // opened afterwards reads it.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(quiz).getString("Status_Add1", null));

        LevelActivity levels = openAddition();
        assertEquals(View.GONE, tile(levels, 1).findViewById(R.id.img_lock).getVisibility());
        // The newly unlocked tile starts level 2.
        assertEquals(2, click(levels, tile(levels, 1)).getIntExtra("pos", 0));
    }

    @Test
    public void runningOutOfTimeFailsTheRound() {
        QuizActivity quiz = openAdditionLevelOne();
        // Half a minute passes with no taps.
        idle(Duration.ofSeconds(30));
        // A wrong tap takes 10 s off and a right one adds 10 s: about 29 s are left after these.
        answer(quiz, false);
        answer(quiz, true);
        // 28 s later the round is still open, and 3 s more ends it, so the timer runs out between
        // those two points.
        idle(Duration.ofSeconds(28));
        assertNull(ShadowDialog.getLatestDialog());
        idle(Duration.ofSeconds(3));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(quiz.getString(R.string.play_again), text(dialog.findViewById(R.id.tv_title)));
        // The right tap came after a wrong one, so the dialog counts 0 right and 1 wrong.
        assertEquals("0", text(dialog.findViewById(R.id.true_ans)));
        assertEquals("1", text(dialog.findViewById(R.id.false_ans)));
        // A failed round offers only a retry of the same level.
        assertEquals(View.GONE, dialog.findViewById(R.id.play_next).getVisibility());
        Intent again = click(quiz, dialog.findViewById(R.id.play_again));
        assertEquals(QuizActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("pos", 0));
        // Retrying starts a fresh QuizActivity and finishes this one.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void backLeavesTheQuizForTheMenu() {
        QuizActivity quiz = openAdditionLevelOne();
        quiz.onBackPressed();
        // Back goes to the game menu and closes the quiz.
        assertEquals(MathGameActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void fewerThanFiveRightOnReachingQuestionEightFailsTheRound() {
        QuizActivity quiz = openAdditionLevelOne();
        playToQuestionEight(quiz);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(quiz.getString(R.string.play_again), text(dialog.findViewById(R.id.tv_title)));
        // Four right answers by question 8 are too few, so the round fails at that point.
        assertEquals("4", text(dialog.findViewById(R.id.true_ans)));
        assertEquals("3", text(dialog.findViewById(R.id.false_ans)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.play_again).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.play_next).getVisibility());
    }

    @Test
    public void resultDialogButtonsLeadOnAndShare() {
        QuizActivity quiz = openAdditionLevelOne();
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A won round hides the retry button and offers the next level.
        assertEquals(View.GONE, dialog.findViewById(R.id.play_again).getVisibility());

        // The dialog's buttons stay clickable here although play_next already finished the quiz,
        // so one dialog serves the remaining checks.
        Intent next = click(quiz, dialog.findViewById(R.id.play_next));
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("pos", 0));
        assertEquals(quiz.getString(R.string.addition), next.getStringExtra("operation_1"));
        assertTrue(quiz.isFinishing());
        Intent home = click(quiz, dialog.findViewById(R.id.home));
        assertEquals(MathGameActivity.class.getName(), home.getComponent().getClassName());

        String store = "https://play.google.com/store/apps/details?id=";
        Intent more = click(quiz, dialog.findViewById(R.id.btn_more));
        // The share button sends the beat_me text followed by the store link for this app's own
        // package.
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertEquals("text/plain", more.getType());
        String message = quiz.getString(R.string.beat_me) + " " + store + quiz.getPackageName();
        assertEquals(message, more.getStringExtra(Intent.EXTRA_TEXT));

        // Facebook is not installed: its store page opens.
        Intent fb = click(quiz, dialog.findViewById(R.id.btn_fb));
        assertEquals(Intent.ACTION_VIEW, fb.getAction());
        // Without that package installed, the store page for it is opened instead.
        assertEquals(store + "com.facebook.katana", fb.getDataString());

        // WhatsApp is installed: the link is shared with it.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registers the package with Robolectric's package manager, so the app now sees it as
        // installed.
        shadowOf(quiz.getPackageManager()).installPackage(whatsapp);
        Intent chooser = click(quiz, dialog.findViewById(R.id.btn_whatsapp));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent aimed only at that package and carrying the same
        // message.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nextActivityMarksTheLevelAndLeadsToTheNextOrHome() {
        QuizActivity quiz = openAdditionLevelOne();
        playToQuestionEight(quiz);
        String addition = quiz.getString(R.string.addition);

        // NextActivity is given only "ref_id" and "operation_2", yet shows the 4 and 3 from the
        // round just played, so those counts reach it other than through the intent.
        NextActivity next = start(NextActivity.class,
                new Intent(quiz, NextActivity.class).putExtra("ref_id", 1).putExtra("operation_2", addition));
        assertEquals(next.getString(R.string.true_string) + " : 4", text(next.findViewById(R.id.true_ans)));
        assertEquals(next.getString(R.string.wrong_string) + " : 3", text(next.findViewById(R.id.false_ans)));
        // Reaching this screen marks level 1 in Constants.insertAdditionLevel and in the saved
        // preference.
        assertEquals("1", Constants.insertAdditionLevel.get(1));
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(next).getString("Status_Add1", null));
        Intent level = click(next, next.findViewById(R.id.next_level));
        assertEquals(QuizActivity.class.getName(), level.getComponent().getClassName());
        // The next-level button starts the level after ref_id, with the same operation.
        assertEquals(2, level.getIntExtra("pos", 0));
        assertEquals(addition, level.getStringExtra("operation_1"));

        NextActivity last = start(NextActivity.class,
                new Intent(quiz, NextActivity.class).putExtra("ref_id", 20).putExtra("operation_2", addition));
        // At level 20, the last one, the button turns into home and leads back to the game menu.
        assertEquals(last.getString(R.string.home), text(last.findViewById(R.id.next_level)));
        Intent home = click(last, last.findViewById(R.id.next_level));
        assertEquals(MathGameActivity.class.getName(), home.getComponent().getClassName());
    }
}
