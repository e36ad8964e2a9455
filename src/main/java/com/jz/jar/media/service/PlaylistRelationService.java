/*
 * Answers two yes-or-no questions with existence queries: whether a playlist is special practice
 * for a level, and whether it is that level's task on a given day.
 */
package com.jz.jar.media.service;

import static org.jooq.impl.DSL.condition;
import static org.jooq.impl.DSL.table;

import java.time.LocalDate;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/** 级别与播放列表的关系 */
@Lazy
@Service
public class PlaylistRelationService {
	@Autowired private DSLContext dsl;

	/**专项练习的播放列表*/
	public boolean isSpecialPlaylist(String lid, String pid) {
		return dsl.fetchExists(table("special_playlist"), condition("lid = ? and pid = ?", lid, pid));
	}

	/**当天任务的播放列表*/
	public boolean isTaskPlaylist(String lid, String pid, LocalDate day) {
		// day is bound as a LocalDate, so task_day is compared by calendar date with no time part.
		return dsl.fetchExists(table("level_task"), condition("lid = ? and pid = ? and task_day = ?", lid, pid, day));
	}
}
