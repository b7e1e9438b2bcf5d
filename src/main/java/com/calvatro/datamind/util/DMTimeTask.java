package com.calvatro.datamind.util;

import java.util.TimerTask;

/**
 * Counts ticks, not seconds: the duration goes up by one per run, so the unit depends on the timer
 * period.
 */
public class DMTimeTask extends TimerTask {
    public volatile long mDuration = 0;
    public volatile boolean isPause = false;
    public volatile boolean resetDuration = false;

    @Override
    public void run() {
        if (!isPause) {
            // A reset restarts the count once; the flag is cleared so counting goes on from there.
            if (resetDuration) {
                mDuration = 0;
                resetDuration = false;
            }
            // The ++ on a volatile field is not atomic; this holds only while the timer thread is
            // the only writer.
            mDuration ++;
        }
    }
}
