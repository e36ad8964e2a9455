/*
 * Upserts a student's special-practice progress for one playlist in special_practice_history.
 */
package com.jz.jar.media.service;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/** 专项练习日志 */
@Lazy
@Service
public class SpecialPracticeHistoryService {
	@Autowired private DSLContext dsl;

	public void saveHistory(String suid, String pid, Integer videoCnt, int num, String nextWid) {
		// On a duplicate key, num accumulates while video_cnt and next_wid take the latest values;
		// for example num 1 then 1 gives 2.
		dsl.execute("insert into special_practice_history (suid, pid, video_cnt, num, next_wid) values (?, ?, ?, ?, ?)"
				+ " on duplicate key update num = num + values(num), video_cnt = values(video_cnt), next_wid = values(next_wid)",
				suid, pid, videoCnt, num, nextWid);
	}
}
