/*
 * Returns the title reached by a student's play seconds in the current month, forwarding the
 * parent and student ids straight to StudentPlayService.
 */
package com.jz.jar.media.proxy;

import com.jz.jar.media.service.StudentPlayService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/** 学生当月播放时长对应的称号 */
@Lazy
@Service
public class PlayTitleProxy {
	@Autowired private StudentPlayService studentPlayService;

	public String getTitle(String puid, String suid) {
		return studentPlayService.getMonthTitle(puid, suid);
	}
}
