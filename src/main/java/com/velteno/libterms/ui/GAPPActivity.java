package com.velteno.libterms.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velteno.libterms.utils.DeviceUtils;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * The General Administration of Press and Publication (GAPP) Online Game Health Advisory. It is shown full screen
 * for a set time and then finishes by itself.
 * </p>
 */
public class GAPPActivity extends Activity
{
    /**
     * This is the default amount of time that the Health Advisory is displayed for if it is not passed to the
     * Activity as an extra.
     */
    private final static long DEFAULT_HEALTH_ADVISORY_DISPLAY_MILLIS = TimeUnit.SECONDS.toMillis(1);

    /**
     * The duration of showing the GAPP. We keep a reference to it here so that we can properly recreate
     * the Activity based on the restoration bundle if we need to.
     */
    private long healthAdvisoryDisplayMillis;

    /**
     * Set up the window so that it is full screen, and set up the content view.
     * We also force the keyboard to be hidden to avoid it popping up.
     */
    private void configureWindow()
    {
        // To stop the keyboard from showing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // getIdentifier returns 0 when the app package has no layout named "gapp".
        final Context context = getBaseContext();
        // Have to do this manually rather than R.layout.gapp as we're in a different package.
        final int layoutId = context.getResources().getIdentifier("gapp", "layout", getPackageName());
        if(layoutId == 0)
        {
            throw new IllegalStateException("Failed to obtain terms layout resource (package " + getPackageName() +")");
        }

        // requestFeature must be called before setContentView, which is why this comes before the
        // final line. It returns false when the feature is unsupported.
        if(getWindow().requestFeature(Window.FEATURE_ACTION_BAR))
        {

            final ActionBar bar = getActionBar();
            if (bar != null)
            {
                bar.hide();
            }
        }

        final DeviceUtils deviceUtils = DeviceUtils.getInstance();
        // Before Jelly Bean the window flag is used. From Lollipop the system UI flags are used.
        // On API levels 16 to 20 neither branch runs.
        if(deviceUtils.isRunningOnDeviceWithLowerAPILevel(Build.VERSION_CODES.JELLY_BEAN))
        {
            final int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setFlags(fullScreenFlag, fullScreenFlag);
        }
        else if(deviceUtils.isRunningOnDeviceWithMinimumAPILevel(Build.VERSION_CODES.LOLLIPOP))
        {
            // Hide the status bar and lay the content out behind the system bars.
            final int immersiveFlags = View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(immersiveFlags);
        }

        setContentView(layoutId);

    }

    /**
     * Once the activity has loaded, we use this to ensure that the display finishes after a suitable time.
     */
    private void scheduleFinish()
    {
        // The handler binds to the looper of the calling thread, which is the main thread when
        // called from onCreate.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                finishActivity();
            }
        }, healthAdvisoryDisplayMillis);
    }

    /**
     * Finishes the Activity once the display time has passed.
     */
    private void finishActivity()
    {
        // The timer is the only shown path that finishes this activity; back does not.
        super.finish();
    }

    /**
     * Prevent the user from backing out of the Activity by accident.
     */
    @Override
    public void onBackPressed()
    {
        // Back opens the home screen in a new task instead of calling super, so this activity
        // stays in place until its timer ends.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Have we been created? Now is the time to configure the Window properly.
     * @param savedInstanceState the saved bundle of data
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Is there previous data? If so we can recover the display time. Otherwise we get it from the intent.
        if(savedInstanceState != null)
        {
            // The key must match onSaveInstanceState. A missing key gives 0, which schedules an
            // immediate finish.
            healthAdvisoryDisplayMillis = savedInstanceState.getLong("healthAdvisoryDisplayMillis");
        }
        else
        {
            // Without the extra the advisory shows for 1000 ms.
            healthAdvisoryDisplayMillis = getIntent().getLongExtra("healthAdvisoryDisplayMillis",
                    DEFAULT_HEALTH_ADVISORY_DISPLAY_MILLIS);
        }

        configureWindow();
        // If the layout is missing, configureWindow throws before the timer is set. On recreation
        // the full duration starts again.
        scheduleFinish();
    }

    /**
     * Save the display time for the GAPP in the saved instance state Bundle.
     * @param outState the output Bundle
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        // Written under the same key that onCreate reads back.
        outState.putLong("healthAdvisoryDisplayMillis", healthAdvisoryDisplayMillis);
        super.onSaveInstanceState(outState);
    }
}
