/*
 * Loads topics with status 1 from the topic table, mapping cid, pic, icon, phome_show and seq onto
 * Topic.
 */
package com.jz.jar.media.service;

import com.jz.jooq.media.tables.pojos.Topic;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class TopicService {
	@Autowired private DSLContext dsl;

	/**上线的专题*/
	public List<Topic> findOnline() {
		// Gives an empty list when no topic is online; there is no order by, so row order is up to
		// the database.
		return dsl.resultQuery("select cid, pic, icon, phome_show, seq from topic where status = ?", 1).fetchInto(Topic.class);
	}
}
