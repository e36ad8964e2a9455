/*
 * Keeps each student's play seconds per month and their progress per playlist per day, and maps a
 * month's total seconds to a title from play_title. The month and day values all come from the
 * server clock at call time.
 */
package com.jz.jar.media.service;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/** 学生当月的课时与天天练习 */
@Lazy
@Service
public class StudentPlayService {
	@Autowired private DSLContext dsl;

	/**
	 * Formats the current month as six yyyyMM digits and parses them, giving an int that grows
	 * month by month.
	 */
	private static int month() { return Integer.parseInt(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"))); }

	public void saveMonthPlay(String uid, String suid, String pid, int seconds, String lid) {
		// On a duplicate key the new seconds are added to the stored total; for example 300, 300,
		// then 40 gives 640.
		dsl.execute("insert into student_month_play (uid, suid, play_month, pid, lid, seconds) values (?, ?, ?, ?, ?, ?)"
				+ " on duplicate key update seconds = seconds + values(seconds)", uid, suid, month(), pid, lid, seconds);
	}

	/**当月播放时长达到的最高称号*/
	public String getMonthTitle(String uid, String suid) {
		// Sums the month's seconds over all playlists (0 when there are none) and picks the title
		// with the largest threshold not above that sum; null if every threshold is higher.
		return dsl.resultQuery("select title from play_title where seconds <= (select coalesce(sum(seconds), 0) from student_month_play"
				+ " where uid = ? and suid = ? and play_month = ?) order by seconds desc limit 1", uid, suid, month()).fetchAnyInto(String.class);
	}

	public void saveTodayPlay(String suid, String pid, Integer videoCnt, int num, String nextWid) {
		// Same upsert rule as special practice, but keyed on today's date: num accumulates and
		// video_cnt and next_wid take the latest values.
		dsl.execute("insert into student_today_play (suid, pid, play_day, video_cnt, num, next_wid) values (?, ?, ?, ?, ?, ?)"
				+ " on duplicate key update num = num + values(num), video_cnt = values(video_cnt), next_wid = values(next_wid)",
				suid, pid, LocalDate.now(), videoCnt, num, nextWid);
	}
}
