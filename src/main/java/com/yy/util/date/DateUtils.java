package com.yy.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/**
	 * A server time "yyyy-MM-dd HH:mm:ss" for display: "HH:mm" today, "MM-dd" this year, else
	 * "yyyy-MM-dd"; a time in another form is shown as it is.
	 */
	public static String getTimeStringDisplay(String time) {
		Date date;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
		} catch (ParseException e) {
			return time;
		}
		// Compared as day strings, both in the device time zone.
		String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		if (day.equals(today)) {
			return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
		}
		// The same year is checked on the first four characters. substring(5) drops "yyyy-" and
		// leaves "MM-dd".
		if (day.substring(0, 4).equals(today.substring(0, 4))) {
			return day.substring(5);
		}
		return day;
	}
}
