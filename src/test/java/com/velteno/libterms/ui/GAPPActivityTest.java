/*
 * Drives the GAPP advisory activity under Robolectric. The display time is passed in the
 * healthAdvisoryDisplayMillis extra. The activity shows one content view with the action bar
 * hidden and finishes only after the main-looper clock passes that time. Back sends the user home
 * without closing it, and a recreated instance is still running afterwards.
 */
package com.velteno.libterms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GAPPActivityTest
{
    private static ActivityController<GAPPActivity> showFor(final long millis)
    {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), GAPPActivity.class)
                .putExtra("healthAdvisoryDisplayMillis", millis);
        return Robolectric.buildActivity(GAPPActivity.class, intent).setup();
    }

    @Test
    public void showsTheAdvisoryFullScreenUntilItsTimeIsUp()
    {
        final GAPPActivity activity = showFor(5000).get();
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertFalse(activity.getActionBar().isShowing());

        // After 4000 ms, short of the 5000 ms display time, the activity is still open; another
        // 1500 ms, 5500 in all, passes the time.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesHomeAndTheTimeSurvivesRecreation()
    {
        final ActivityController<GAPPActivity> controller = showFor(5000);
        // Back starts the home screen instead of finishing, so Back never shortens the advisory.
        controller.get().onBackPressed();
        final Intent home = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(controller.get().isFinishing());

        // recreate destroys and rebuilds the activity as a configuration change would;
        // controller.get() then returns the new instance.
        controller.recreate();
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertFalse(controller.get().isFinishing());
    }
}
