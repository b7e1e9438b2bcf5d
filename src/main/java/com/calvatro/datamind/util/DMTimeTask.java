package com.calvatro.datamind.util;

import java.util.TimerTask;

/**
 * Counts ticks, not seconds: the duration goes up by one per run, so the unit depends on the timer
 * period.
 */
public class DMTimeTask extends TimerTask {
    public volatile long mDuration = 0;
    public boolean isPause = false;
    public boolean resetDuration = false;

    @Override
    public void run() {
        if (!isPause) {
            // resetDuration is never cleared here, so while it stays true the count keeps going
            // back to 0 and then 1.
            if (resetDuration) {
                mDuration = 0;
            }
            // The ++ on a volatile field is not atomic; this holds only while the timer thread is
            // the only writer.
            mDuration ++;
        }
    }
}
