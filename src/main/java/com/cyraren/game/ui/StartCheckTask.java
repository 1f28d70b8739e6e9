package com.cyraren.game.ui;

import com.cyraren.game.GameAgent;

import java.util.TimerTask;

/**
 * Hands the launcher over to the game once the agent is initialised, exactly once.
 */
public class StartCheckTask extends TimerTask {
        private final DeamonActivity activity;
        private boolean launched;

        public StartCheckTask(DeamonActivity _activity) {
            activity = _activity;
        }

        @Override
        public void run() {
            if (launched || !GameAgent.isInitialized() || activity.isFinishing()) {
                return;
            }
            launched = true;
            cancel();
            activity.timer.cancel();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.launchMainActivity();
                }
            });
        }
}
