/*
 * Row holder for a student's id and birthday string, with getters only.
 */
package com.jz.jooq.franchise.tables.pojos;

public class StudentInfo {
	private String suid, birthday;

	public String getSuid() { return suid; }
	public String getBirthday() { return birthday; }
}
