/*
 * Turns millisecond timestamps and second counts into display strings in the device's default time
 * zone: a full date and time, a clock time, a today/yesterday/day-before label, and a short
 * duration.
 */
package com.garroren.robot.utils.audio;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {

	/**
	 * 将时间戳转为 yy-MM-dd HH:mm格式
	 * @param timestamp
	 * @return
	 */
	public static String formatDateTime(long timestamp){
		// A new SimpleDateFormat is made on each call because that class is not thread-safe to
		// share.
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
		return format.format(new Date(timestamp));
	}

	/**
	 * 将时间戳转为 HH:mm格式
	 * @param timestamp
	 * @return
	 */
	public static String formatTime(long timestamp){
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(new Date(timestamp));
	}
	
	/**
	 * 将时间戳转为相对时间 （支持今天、昨天、前天和其他日期）格式
	 * @param timestamp
	 * @return
	 */
	public static String formatRelativeDate(long timestamp){
		// 按本地时区计算相差的自然日数
		long dayMillis = 24 * 60 * 60 * 1000L;
		TimeZone timeZone = TimeZone.getDefault();
		long now = System.currentTimeMillis();
		// Adding the zone offset before dividing counts local calendar days, so a day starts at
		// local midnight. A timestamp one local day before today gives 1 and the yesterday label;
		// later timestamps give negative values and the full date.
		long today = (now + timeZone.getOffset(now)) / dayMillis;
		long day = (timestamp + timeZone.getOffset(timestamp)) / dayMillis;
		String relativeDate = null;
		switch ((int) (today - day)) {
		case 0:
			relativeDate = "今天 " + formatTime(timestamp);
			break;
		case 1:
			relativeDate = "昨天 " + formatTime(timestamp);
			break;
		case 2:
			relativeDate = "前天 " + formatTime(timestamp);
			break;

		default:
			relativeDate = formatDateTime(timestamp);
			break;
		}
		
		return relativeDate;
	}
	
	/**
	 * 将时长转换为  30" 1:30 这样的格式
	 * @param duration
	 * @return
	 */
	public static String formatDuration(int duration) {
		int minute = 0;
		int second = 0;
		if (duration == 0) {
			return "0\"";
		} else {
			// Seconds are zero-padded once there are minutes: 45 gives 45", 90 gives "1:30", 65 gives "1:05".
			minute = duration / 60;
			second = duration % 60;
		}

		if (minute == 0) {
			return String.valueOf(second) + "\"";
		} else {
			return minute + ":" + (second < 10 ? "0" : "") + second;
		}
	}
}
