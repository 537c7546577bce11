/*
 * Holds one score record of date text, score, part and count, and reformats the stored date for
 * display. The two date getters parse the date with the shared DateFormats.dateFormat. If parsing
 * fails, they print the stack trace and return the raw date text unchanged.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.config.DateFormats;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScoreMode {
	private String date;
	private int score;
	private int part;
	private int count;
	
	/**
	 * Starts as the shared month-day format; getFormatDate replaces it on every call.
	 */
	SimpleDateFormat recordFormat = DateFormats.monthDayFormat;
	
	public int getCount() {
		return count;
	}
	public String getDate() {
		return date;
	}
	public String getDate2() {
		Date dateTime;
		try {
			dateTime = DateFormats.dateFormat.parse(date);
			return DateFormats.monthDayChineseFormat.format(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
			return date;
		}
		
	}
	public String getFormatDate() {
		Date dateTime;
		// Each call builds a new "MM/dd" formatter, so this instance's formatting never uses the
		// shared one.
		recordFormat = new SimpleDateFormat("MM/dd");
		try {
			dateTime = DateFormats.dateFormat.parse(date);
			return recordFormat.format(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
			return date;
		}
		
	}
	public int getPart() {
		return part;
	}
	public int getScore() {
		return score;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setPart(int part) {
		this.part = part;
	}
	public void setScore(int score) {
		this.score = score;
	}
	
}
