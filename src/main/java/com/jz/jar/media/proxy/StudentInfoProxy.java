/*
 * Builds display wrappers for students, either all students under a parent id or one student by
 * suid. Each wrapper gets an age text, a level id derived from the birthday and a play title
 * looked up by puid and suid. The age text is assembled from the years-and-months pair that
 * Global.getAgeMonth returns.
 */
package com.jz.jar.media.proxy;

import com.google.common.collect.Lists;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.franchise.service.StudentInfoService;
import com.jz.jar.media.tool.Global;
import com.jz.jar.media.wrapper.StudentWrapper;
import com.jz.jooq.franchise.tables.pojos.StudentInfo;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 学生信息的处理代理
 *
 */
@Lazy
@Service
public class StudentInfoProxy {
	
	@Autowired private StudentInfoService studentInfoService;
	@Autowired private PlayTitleProxy playTitleProxy;
	@Autowired private StudentLevelProxy studentLevelProxy;
	
	public List<StudentWrapper> getStudents(String puid){
		List<StudentInfo> students = studentInfoService.getStudents(puid);
		// No students yields null rather than an empty list, so callers must check for null.
		if (ArrayMapTools.isEmpty(students)){ return null; }
		List<StudentWrapper> wrappers = Lists.newArrayList();
		for(StudentInfo st : students){
			wrappers.add(StudentWrapper.of(st)
					.setAge(getShowStudentAge(st))
					.setLevel(studentLevelProxy.getLidForBirthday(st.getBirthday()))
					.setPlayTitle(playTitleProxy.getTitle(puid, st.getSuid()))
					);
		}
		return wrappers;
	}
	
	public StudentWrapper getStudent(String puid,String suid){
		// The student is found by suid alone; puid is used only to fetch the play title.
		StudentInfo st = studentInfoService.getStudent(suid);
		if (null == st) { return null; }
		return StudentWrapper.of(st)
				.setAge(getShowStudentAge(st))
				.setLevel(studentLevelProxy.getLidForBirthday(st.getBirthday()))
				.setPlayTitle(playTitleProxy.getTitle(puid, st.getSuid()))
				;
			
	}
	
	/**
	 * A pair of (3, 5) gives "3岁5个月"; a negative part is dropped, so (-1, 7) gives just "7个月".
	 */
	private String getShowStudentAge(StudentInfo studentInfo) {
		Pair<Integer, Integer> yearOfMonth = Global.getAgeMonth(studentInfo.getBirthday());
		StringBuffer sb = new StringBuffer().append(getAgeContent(yearOfMonth.getLeft(), "岁"));
		sb.append(getAgeContent(yearOfMonth.getRight(), "个月"));
		return sb.toString();
	}
	
	
	private static String getAgeContent(int num,String content){
		// Only negatives are omitted; zero is kept, so 0 months still prints "0个月".
		return (num<0) ? "" : num+content;
	}
}
