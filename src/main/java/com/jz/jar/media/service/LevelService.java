/*
 * Finds the level whose age range holds a given age, with min_age inclusive and max_age exclusive.
 */
package com.jz.jar.media.service;

import com.jz.jooq.media.tables.pojos.Level;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class LevelService {
	@Autowired private DSLContext dsl;

	public Level getLevelForAge(float age) {
		// Example: age 4.0 falls in a range from 4 to 5 but not in one from 3 to 4; with no match
		// the result is null.
		return dsl.resultQuery("select lid from level where min_age <= ? and max_age > ?", age, age).fetchAnyInto(Level.class);
	}
}
