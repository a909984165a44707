/*
 * Static script functions that read the clock and time zone, and convert between millisecond times
 * and text. The conversions use a pattern supplied by the script, with a US locale and the
 * device's default zone.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

// Script functions over time.
public final class TimeFunctions extends ArgReader {

    /**
     * The arguments are ignored.
     */
    public static Object getNowMillis(List<Object> args) {
        return System.currentTimeMillis();
    }

    public static Object getTimeZone(List<Object> args) {
        return TimeZone.getDefault().getID();
    }

    // [Number millis, String pattern] → the formatted time.
    public static Object formatTime(List<Object> args) {
        // The pattern is argument 1 and the millis are argument 0. For example, [3600000, "HH"]
        // gives "01" when the default zone is UTC.
        return new SimpleDateFormat(getArg(args, 1, String.class), Locale.US)
                .format(new Date(getArg(args, 0, Number.class).longValue()));
    }

    // [String text, String pattern] → the time in millis.
    public static Object parseTime(List<Object> args) throws ParseException {
        // Text that does not match the pattern throws ParseException to the caller.
        return new SimpleDateFormat(getArg(args, 1, String.class), Locale.US).parse(getArg(args, 0, String.class)).getTime();
    }
}
