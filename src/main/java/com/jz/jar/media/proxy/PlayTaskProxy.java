/*
 * Records what happens after a student plays a video from a playlist. completePlayTask first
 * resolves the student's course level from age, then runs three steps in order: monthly play time,
 * the special-practice log and the daily-practice log. The two log steps act only on a full play
 * (playLength -1). They use a play-history key per student and log kind, so the same video in the
 * same playlist is logged at most once per key. Without a level, none of the steps run.
 */
package com.jz.jar.media.proxy;

import com.jz.common.utils.text.StringTools;
import com.jz.jar.media.enums.DbField;
import com.jz.jar.media.service.CommonPlayHistoryService;
import com.jz.jar.media.service.PlaylistRelationService;
import com.jz.jar.media.service.SpecialPracticeHistoryService;
import com.jz.jooq.media.tables.pojos.Level;
import com.jz.jooq.media.tables.pojos.Playlist;
import com.jz.jooq.media.tables.pojos.Video;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 学生播放代理
 *
 */
@Lazy
@Service
public class PlayTaskProxy {
	@Autowired private PlaylistRelationService playlistRelationService;
	@Autowired private SpecialPracticeHistoryService specialPracticeHistoryService;
	@Autowired private CommonPlayHistoryService commonPlayHistoryService;
	@Autowired private StudentLevelProxy studentLevelProxy;
	@Autowired private StudentPlayProxy studentPlayProxy;
	

	public void completePlayTask(String uid,String suid, Playlist playlist,Video video,
			int playLength,String nextWid) {
		// A null level ends the call with nothing recorded. This happens when uid or suid is blank
		// or no birthday is found, as StudentLevelProxy shows.
		Level level = studentLevelProxy.getLevelForAge(uid,suid);
		if (null == level) {
			return;
		}
		monthPlayTask(uid, suid, playlist, video, playLength, level);
		specialPracticePlayTask(suid, playlist, level,playLength,video.getWid(),nextWid);
		todayPlayTask(suid, level, playlist, video.getWid(),nextWid,playLength);
		
	}
	/**学生当月的课时*/
	private void monthPlayTask(String uid, String suid, Playlist playlist, Video video, int playLength,Level level) {
		// -1 marks a full play, so the video's whole duration is counted; any other value is taken
		// as seconds played, e.g. 90 records 90 seconds.
		int seconds = playLength==-1 ? video.getDuration() : playLength;
		studentPlayProxy.saveStudentMonthPlay(uid,suid,playlist.getPid(),seconds,level);		
	}
	/**专项练习日志*/
	private void specialPracticePlayTask(String suid,Playlist playlist,Level level,int playLength,String wid,String nextWid){
		// A blank suid skips this log, while the month step above still ran.
		if (StringTools.isEmptyAndBlank(suid)){ return; }
		// Partial plays count toward month time only, never toward practice logs.
		if(playLength!=-1){ return; }
		// Only playlists that the relation service marks as special for this level are logged.
		if (!playlistRelationService.isSpecialPlaylist(level.getLid(), playlist.getPid())) { return; }

		String commonkey = commonPlayHistoryService.getCommonKey(suid, DbField.special);
		// Checking before saving keeps a replayed wid from updating the special-practice history
		// twice.
		if (commonPlayHistoryService.isExist(commonkey, playlist.getPid(), wid)) { return; }
		commonPlayHistoryService.save(commonkey, playlist.getPid(), wid);
		// The history receives the playlist's video count and nextWid, so it can track progress
		// through the playlist.
		specialPracticeHistoryService.saveHistory(suid, playlist.getPid(), playlist.getVideoCnt(), 1,nextWid);
	}
	/**天天练习日志*/
	private void todayPlayTask(String suid,Level level,Playlist playlist,String wid,String nextWid,int playLength){
		if (StringTools.isEmptyAndBlank(suid)){ return; }
		if(playLength!=-1){ return; }
		// Same gating as the special step, but for playlists in the level's daily task and under a
		// key of kind everday.
		if (!studentPlayProxy.isTodayTaskPlaylist(level.getLid(), playlist.getPid())) { return; }
		String commonkey = commonPlayHistoryService.getCommonKey(suid, DbField.everday);
		if (commonPlayHistoryService.isExist(commonkey, playlist.getPid(), wid)) { return; }
		commonPlayHistoryService.save(commonkey, playlist.getPid(), wid);
		studentPlayProxy.saveStudentTodayPlay(suid, playlist.getPid(), playlist.getVideoCnt(), 1, nextWid);		
	}

}
