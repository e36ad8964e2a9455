/*
 * Student view built from StudentInfo with only suid copied. Age, level and play title are filled
 * in later through setters that return the wrapper, so calls can be chained.
 */
package com.jz.jar.media.wrapper;

import com.jz.jooq.franchise.tables.pojos.StudentInfo;

public class StudentWrapper {
	/**
	 * The last three stay null until their setter runs, which is why a line can read null for the
	 * title.
	 */
	private String suid, age, level, playTitle;

	public static StudentWrapper of(StudentInfo student) {
		StudentWrapper wrapper = new StudentWrapper();
		wrapper.suid = student.getSuid();
		return wrapper;
	}

	public String getSuid() { return suid; }
	public String getAge() { return age; }
	public StudentWrapper setAge(String age) { this.age = age; return this; }
	public String getLevel() { return level; }
	public StudentWrapper setLevel(String level) { this.level = level; return this; }
	public String getPlayTitle() { return playTitle; }
	public StudentWrapper setPlayTitle(String playTitle) { this.playTitle = playTitle; return this; }
}
