package th.co.taldanex.flareapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server takes them: days as yyyy-MM-dd, months as yyyy-MM, in the device's time
 * zone.
 */
public class DateUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static final String MONTH_PATTERN = "yyyy-MM";

    public static String getCurrentDate() {
        return formatDateTime(new Date(), DATE_PATTERN);
    }

    public static String getCurrentMonth() {
        return formatDateTime(new Date(), MONTH_PATTERN);
    }

    /**
     * Epoch seconds: readers multiply it by 1000.
     */
    public static Double getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000d;
    }

    /**
     * True for a real calendar day written as yyyy-MM-dd.
     */
    public static boolean isValidDate(String date) {
        return parseDate(date, DATE_PATTERN) != null;
    }

    public static String formatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Null when the text is null or not a date of the pattern.
     */
    public static Date parseDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
