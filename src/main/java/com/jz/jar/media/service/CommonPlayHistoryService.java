/*
 * Remembers which key, playlist and video combinations have already been logged, so a play can be
 * counted once. getCommonKey builds the key that isExist and save both take.
 */
package com.jz.jar.media.service;

import static org.jooq.impl.DSL.condition;
import static org.jooq.impl.DSL.table;

import com.jz.jar.media.enums.DbField;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/** 已计入练习日志的视频 */
@Lazy
@Service
public class CommonPlayHistoryService {
	@Autowired private DSLContext dsl;

	/**everday的key带当天日期, 每天计一次; special的不带, 只计一次*/
	public String getCommonKey(String suid, DbField field) {
		String key = field.name() + "_" + suid;
		// Example: for suid s1, special gives special_s1 for good, while everday gives everday_s1_
		// followed by today's eight-digit BASIC_ISO_DATE, so a new key and a fresh count start
		// each day.
		return DbField.everday == field ? key + "_" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) : key;
	}

	public boolean isExist(String key, String pid, String wid) {
		// All three columns must match; a null argument never matches, since SQL equality with
		// null is not true.
		return dsl.fetchExists(table("common_play_history"), condition("common_key = ? and pid = ? and wid = ?", key, pid, wid));
	}

	public void save(String key, String pid, String wid) {
		// Inserts without checking for an existing row; pair it with isExist to keep one row per
		// combination.
		dsl.execute("insert into common_play_history (common_key, pid, wid) values (?, ?, ?)", key, pid, wid);
	}
}
