/*
 * Routes play events to two services: month seconds go to StudentPlayService under the level's
 * lid, the today's-task check asks PlaylistRelationService with the current date, and today's
 * progress is upserted by StudentPlayService.
 */
package com.jz.jar.media.proxy;

import com.jz.jar.media.service.PlaylistRelationService;
import com.jz.jar.media.service.StudentPlayService;
import com.jz.jooq.media.tables.pojos.Level;

import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/** 学生的当月课时与天天练习 */
@Lazy
@Service
public class StudentPlayProxy {
	@Autowired private StudentPlayService studentPlayService;
	@Autowired private PlaylistRelationService playlistRelationService;

	public void saveStudentMonthPlay(String uid, String suid, String pid, int seconds, Level level) {
		// level must be non-null, since its lid is read before the call.
		studentPlayService.saveMonthPlay(uid, suid, pid, seconds, level.getLid());
	}

	public boolean isTodayTaskPlaylist(String lid, String pid) {
		// Uses the server's local date, so the same lid and pid can give a different answer after
		// midnight.
		return playlistRelationService.isTaskPlaylist(lid, pid, LocalDate.now());
	}

	public void saveStudentTodayPlay(String suid, String pid, Integer videoCnt, int num, String nextWid) {
		studentPlayService.saveTodayPlay(suid, pid, videoCnt, num, nextWid);
	}
}
