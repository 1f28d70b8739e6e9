package com.cyraren.game.ui;

import com.cyraren.game.GameAgent;

import java.util.TimerTask;

/**
 * Hands the launcher over to the game once the agent is initialised; cancelling the timer makes
 * that happen once.
 */
public class StartCheckTask extends TimerTask {
        private final DeamonActivity activity;

        public StartCheckTask(DeamonActivity _activity) {
            activity = _activity;
        }

        @Override
        public void run() {
            if (!GameAgent.isInitialized() || activity.isFinishing()) {
                return;
            }
            activity.timer.cancel();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.launchMainActivity();
                }
            });
        }
}
