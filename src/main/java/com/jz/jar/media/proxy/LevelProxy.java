/*
 * Forwards an age in years to LevelService and returns its level unchanged, which is null when no
 * level range covers that age; no logic is added here.
 */
package com.jz.jar.media.proxy;

import com.jz.jar.media.service.LevelService;
import com.jz.jooq.media.tables.pojos.Level;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/** 课程级别 */
@Lazy
@Service
public class LevelProxy {
	@Autowired private LevelService levelService;

	/**年龄所在区间(min_age <= age < max_age)的级别*/
	public Level getLevelForAge(float age) { return levelService.getLevelForAge(age); }
}
