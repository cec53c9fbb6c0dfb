/*
 * Starts from the manifest's launch intent and follows both launcher buttons under Robolectric. It
 * checks that the game screen's up arrow and back key each start MainActivity, and that the symbol
 * screen can be built from the captured intent.
 */
package com.norvara.allmathsformulas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheGameAndTheSymbolTopics() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry declared in the manifest, so the assertion after it fails if
        // MainActivity is no longer the launch activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the layout and its listeners exist before the
        // clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        main.findViewById(R.id.btn_game).performClick();
        // getNextStartedActivity consumes the recorded intent, so each later call sees only what
        // the next click started.
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(MathGameActivity.class.getName(), game.getComponent().getClassName());
        MathGameActivity gameScreen = Robolectric.buildActivity(MathGameActivity.class, game).setup().get();
        Toolbar toolbar = gameScreen.findViewById(R.id.toolbar);
        // The navigation button is an ImageButton child of the toolbar; tapping every such child
        // reaches it without depending on its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), shadowOf(gameScreen).getNextStartedActivity().getComponent().getClassName());
        // Back is expected to start MainActivity again, not merely to finish the game screen.
        gameScreen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(gameScreen).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_symbol).performClick();
        Intent symbols = shadowOf(main).getNextStartedActivity();
        assertEquals(MathSymbolActivity.class.getName(), symbols.getComponent().getClassName());
        // Only checks that the symbol screen sets up from this intent without throwing.
        Robolectric.buildActivity(MathSymbolActivity.class, symbols).setup();
    }
}
