/*
 * Checks the time helpers: the gap between two timestamps in whole seconds, an end time made from
 * a start time plus seconds, an empty string when a time can't be read, and main printing the
 * current epoch milliseconds.
 */
package com.calvatro.datamind.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DMTimeUtilTest {
    @Test
    public void deltaIsInWholeSecondsAndEmptyForAnUnreadableTime() {
        assertEquals("90", DMTimeUtil.getDeltaTime("2017-03-01 10:00:00", "2017-03-01 10:01:30"));
        // A date with no time of day counts as unreadable, so the result is empty rather than a
        // number.
        assertEquals("", DMTimeUtil.getDeltaTime("2017-03-01", "2017-03-01 10:01:30"));
    }

    @Test
    public void endTimeIsTheStartPlusTheSecondsAndEmptyForAnUnreadableStart() {
        assertEquals("2017-03-01 10:01:30", DMTimeUtil.getEndTimeByStartTime("2017-03-01 10:00:00", 90));
        assertEquals("", DMTimeUtil.getEndTimeByStartTime("not a time", 90));
    }

    @Test
    public void mainPrintsTheCurrentTimeInMilliseconds() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        long before = System.currentTimeMillis();
        System.setOut(new PrintStream(printed));
        try {
            DMTimeUtil.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The printed line must be "current: " followed by the number. The clock is read before
        // and after the call, so the printed value has to fall between those two readings.
        long shown = Long.parseLong(printed.toString().trim().substring("current: ".length()));
        assertTrue(shown >= before && shown <= System.currentTimeMillis());
    }
}
