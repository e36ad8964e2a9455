/*
 * Maps a student's birthday to a course level by turning it into a fractional age in years and
 * asking LevelProxy for the matching level. One entry point looks up the birthday by puid and suid
 * and returns the Level. The other takes the birthday directly and returns only the level id.
 */
package com.jz.jar.media.proxy;

import com.jz.common.utils.text.StringTools;
import com.jz.jar.franchise.service.StudentInfoService;
import com.jz.jar.media.tool.Global;
import com.jz.jooq.media.tables.pojos.Level;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 学生级别
 *
 */
@Lazy
@Service
public class StudentLevelProxy {

	@Autowired private LevelProxy levelProxy;
	@Autowired private StudentInfoService studentInfoService;

	
	
	
	/**
	 * 根据学生的出生日期获取所属课程级别
	 * @param puid
	 * @param suid
	 * @return
	 */
	public Level getLevelForAge(String puid,String suid){
		// Both ids must be non-blank; otherwise, or when no birthday is found, the result is null.
		if(!StringTools.allNotEmptyAndBlank(puid,suid)){ return null; }
		String birthday = studentInfoService.getStudentBirthday(puid, suid);
		if(StringTools.isEmptyAndBlank(birthday)){ return null; }
		Pair<Integer, Integer> yearOfMonth = Global.getAgeMonth(birthday);

		// Months become a fraction of a year, e.g. 3 years 6 months gives 3 + 6/12 = 3.5.
		float age = yearOfMonth.getLeft() + yearOfMonth.getRight() / 12f;

		return levelProxy.getLevelForAge(age);
	}
	/**
	 * 根据birthday获取levelId
	 * @param birthday
	 * @return
	 */
	public String getLidForBirthday(String birthday){
		if(StringTools.isEmptyAndBlank(birthday)){ return null; }
		Pair<Integer, Integer> yearOfMonth = Global.getAgeMonth(birthday);
		float age = yearOfMonth.getLeft() + yearOfMonth.getRight() / 12f;
		// Uses the same age calculation as getLevelForAge but returns only the lid.
		return levelProxy.getLevelForAge(age).getLid();
	}
	
}
