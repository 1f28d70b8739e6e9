/*
 * Shows a launch screen that starts a timer task right away and repeats it every 50 ms. It can
 * later open an activity whose class name comes from a string resource, then close itself.
 */
package com.cyraren.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyraren.game.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class DeamonActivity extends Activity {
        Timer timer = new Timer();
        private TimerTask timerTask = new StartCheckTask(this);

        final void launchMainActivity() {
            Logger.logDebug("[startMain]");

            // The target class is found by resource name at run time. If no such string exists,
            // getIdentifier returns 0 and getString throws.
            int id = getResources().getIdentifier("g_class_name_extra", "string", getPackageName());
            Intent intent = new Intent();
            intent.setClassName(this, getResources().getString(id));
            startActivity(intent);
            finish(); // remove the current activity
        }

        @Override
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            timer.schedule(this.timerTask, 0, 50);
        }
}
