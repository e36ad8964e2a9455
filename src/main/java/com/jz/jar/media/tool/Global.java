/*
 * Splits the time from a birthday to today into whole years and the months left over.
 */
package com.jz.jar.media.tool;

import java.time.LocalDate;
import java.time.Period;

import org.apache.commons.lang3.tuple.Pair;

public class Global {
	/** 出生日期(yyyy-MM-dd)到今天的整月数, 分为年和余下的月 */
	public static Pair<Integer, Integer> getAgeMonth(String birthday) {
		// LocalDate.parse needs ISO yyyy-MM-dd and throws on null or any other format.
		Period age = Period.between(LocalDate.parse(birthday), LocalDate.now());
		return Pair.of(age.getYears(), age.getMonths());
	}
}
