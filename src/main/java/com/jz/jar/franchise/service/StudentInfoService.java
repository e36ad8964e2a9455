/*
 * Reads students from student_info with plain SQL, by parent id, by student id, or by both,
 * mapping only suid and birthday onto StudentInfo.
 */
package com.jz.jar.franchise.service;

import com.jz.jooq.franchise.tables.pojos.StudentInfo;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class StudentInfoService {
	@Autowired private DSLContext dsl;

	public List<StudentInfo> getStudents(String puid) {
		// fetchInto gives an empty list, not null, when the parent has no students.
		return dsl.resultQuery("select suid, birthday from student_info where puid = ?", puid).fetchInto(StudentInfo.class);
	}

	public StudentInfo getStudent(String suid) {
		// fetchAnyInto yields null when no row matches, and takes any one row if several do.
		return dsl.resultQuery("select suid, birthday from student_info where suid = ?", suid).fetchAnyInto(StudentInfo.class);
	}

	public String getStudentBirthday(String puid, String suid) {
		// Both ids must match, so a suid that belongs to another parent gives null.
		return dsl.resultQuery("select birthday from student_info where puid = ? and suid = ?", puid, suid).fetchAnyInto(String.class);
	}
}
