/*
 * Works with "yyyy-MM-dd HH:mm:ss" time strings: it stamps the current moment in GMT, measures
 * whole seconds between two stamps, and adds seconds onto a start stamp. Each call builds its own
 * SimpleDateFormat, so none is shared.
 */
package com.calvatro.datamind.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DMTimeUtil {
    public static String getCurrentTime() {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return timeFormat.format(calendar.getTime());
    }

    /**
     * Parses both stamps in the default zone and truncates to whole seconds. For example, 10:00:00
     * and 10:01:30 on the same day give "90", an end before the start gives a negative value, and
     * an unparseable stamp gives "".
     */
    public static String getDeltaTime(String startTime,String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        Date dtStart = null,dtend = null;
        long delta = 0;
        try {
            dtStart = format.parse(startTime);
            dtend = format.parse(endTime);
            delta = dtend.getTime() - dtStart.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return delta/1000 + "";
    }

    /**
     * Formats in the same zone it parsed with, so 10:00:00 plus 90 gives 10:01:30; a bad stamp
     * returns "".
     */
    public static String getEndTimeByStartTime(String startTime,long delta) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        Date dtStart;
        long time;
        try {
            dtStart = format.parse(startTime);
            time = dtStart.getTime() + 1000 * delta;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return format.format(calendar.getTime());
    }

    public static final void main(String[] args) {
        System.out.println("current: " + System.currentTimeMillis());
    }
}
