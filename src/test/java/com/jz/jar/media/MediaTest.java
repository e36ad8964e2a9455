/*
 * Runs the library against an in-memory H2 database in MySQL mode, built from schema.sql and
 * data.sql on the classpath. JUnit creates a new instance for each test, so the context and the
 * beans below are built fresh every time. Each test drives the proxies, then checks the stored
 * rows with raw SQL through count.
 */
package com.jz.jar.media;

import static org.junit.jupiter.api.Assertions.*;

import com.jz.jar.media.common.ItemCard;
import com.jz.jar.media.proxy.PlayTaskProxy;
import com.jz.jar.media.proxy.StudentInfoProxy;
import com.jz.jar.media.proxy.StudentLevelProxy;
import com.jz.jar.media.proxy.TopicProxy;
import com.jz.jar.media.wrapper.StudentWrapper;
import com.jz.jar.media.wrapper.TopicWrapper;
import com.jz.jooq.media.tables.pojos.Playlist;
import com.jz.jooq.media.tables.pojos.Video;

import java.util.List;
import java.util.Set;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class MediaTest {
	/**
	 * The escaped semicolon lets one INIT setting run both scripts, schema first and then data.
	 */
	AnnotationConfigApplicationContext ctx = Example.context(
			"jdbc:h2:mem:;MODE=MySQL;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\\;RUNSCRIPT FROM 'classpath:data.sql'");
	DSLContext dsl = ctx.getBean(DSLContext.class);
	TopicProxy topicProxy = ctx.getBean(TopicProxy.class);
	StudentInfoProxy studentInfoProxy = ctx.getBean(StudentInfoProxy.class);
	PlayTaskProxy playTaskProxy = ctx.getBean(PlayTaskProxy.class);

	@Test
	void topicCacheLookupsAndHomeCards() {
		System.setProperty("aliyun.screenshot.url", "http://img/");
		topicProxy.loadTopicCache();
		List<ItemCard> cards = topicProxy.getPHomeTopicCard();
		// Expects exactly two home cards, t2 before t1.
		assertEquals(List.of("t2", "t1"), cards.stream().map(ItemCard::getCid).toList());
		assertEquals("http://img/b.png", cards.get(0).getPic());
		assertNull(cards.get(0).getIcon());
		// An unknown id expects null rather than an exception.
		assertNull(topicProxy.getTopic("t4"));
		// The wrapper for t1 expects the raw a.png, while the card for t2 above carries the
		// prefixed URL.
		assertEquals("a.png", topicProxy.getTopicWrapper("t1").getPic());
		// getTopics expects one entry per requested id, including the unknown x, while
		// getTopicsHas keeps only known keys.
		assertEquals(2, topicProxy.getTopics(List.of("t1", "x")).size());
		assertEquals(Set.of("t1"), topicProxy.getTopicsHas(List.of("t1", "x")).keySet());
		// The request's order and duplicates are kept and unknown ids are dropped.
		assertEquals(List.of("t3", "t1", "t3"), topicProxy.getTopicWrappers(List.of("t3", "x", "t1", "t3")).stream().map(TopicWrapper::getCid).toList());
		assertEquals("http://img/c.png", topicProxy.getTopicWrapperHas(List.of("t3", "x", "t3")).get("t3").getPic());

		// After every topic goes offline, a reload still expects three entries from getTopics().
		dsl.execute("update topic set status = 0");
		topicProxy.loadTopicCache();
		assertEquals(3, topicProxy.getTopics().size());
	}

	@Test
	void studentsWithAgeLevelAndTitle() {
		// Sorted because the student query has no order; each line is suid, age text, level and
		// title.
		List<String> students = studentInfoProxy.getStudents("p1").stream().map(MediaTest::text).sorted().toList();
		assertEquals(List.of("s1 3岁2个月 L2 null", "s2 4岁9个月 L2 null"), students);
		assertEquals("s1", studentInfoProxy.getStudent("p1", "s1").getSuid());
		assertNull(studentInfoProxy.getStudent("p1", "x"));
		// A parent with no students expects null, not an empty list.
		assertNull(studentInfoProxy.getStudents("p9"));
	}

	@Test
	void levelNeedsIdsAndBirthday() {
		StudentLevelProxy proxy = ctx.getBean(StudentLevelProxy.class);
		assertEquals("L2", proxy.getLevelForAge("p1", "s2").getLid());
		// A blank suid, student s3 under p2, and unknown parent p9 each expect null rather than an
		// exception.
		assertNull(proxy.getLevelForAge("p1", " "));
		assertNull(proxy.getLevelForAge("p2", "s3"));
		assertNull(proxy.getLevelForAge("p9", "s1"));
	}

	@Test
	void fullPlayLogsOncePartialAndReplayOnlyTally() {
		// Two identical plays with length -1 and one with length 40, all on video v1.
		play("s1", "pl1", "v1", -1, "v2");
		play("s1", "pl1", "v1", -1, "v2");
		play("s1", "pl1", "v1", 40, "v2");
		// 640 = 300 + 300 + 40: each of the three plays added to the month row, whatever its
		// length.
		assertEquals(640, count("select seconds from student_month_play where uid = 'p1' and suid = 's1' and lid = 'L2'"));
		// A 640-second month total is expected to reach the Silver title.
		assertEquals("Silver", studentInfoProxy.getStudent("p1", "s1").getPlayTitle());
		play("s1", "pl1", "v2", -1, "v3");
		// num 2 after plays of v1 and v2 shows v1's three plays counted once here; video_cnt and
		// next_wid hold the last play's values.
		assertEquals(2, count("select num from special_practice_history where suid = 's1' and pid = 'pl1' and video_cnt = 5 and next_wid = 'v3'"));
		assertEquals(2, count("select num from student_today_play where suid = 's1' and pid = 'pl1' and video_cnt = 5 and next_wid = 'v3'"));
	}

	@Test
	void otherPlaylistAndNoLevelLogNothing() {
		play("s1", "pl2", "v1", -1, "v2");
		play("s3", "pl1", "v1", -1, "v2");
		// Only 300 seconds in total means one of the two plays reached the month table, and
		// neither wrote a practice or daily row.
		assertEquals(300, count("select sum(seconds) from student_month_play"));
		assertEquals(0, count("select count(*) from special_practice_history") + count("select count(*) from student_today_play"));
	}

	private void play(String suid, String pid, String wid, int playLength, String nextWid) {
		Playlist playlist = new Playlist();
		playlist.setPid(pid);
		playlist.setVideoCnt(5);
		Video video = new Video();
		video.setWid(wid);
		video.setDuration(300);
		// s3 belongs to parent p2 and every other student to p1; each play uses a 5-video playlist
		// and a 300-second video.
		playTaskProxy.completePlayTask("s3".equals(suid) ? "p2" : "p1", suid, playlist, video, playLength, nextWid);
	}

	/**
	 * fetchValue returns the first column of the first row; casting to Number accepts whichever
	 * numeric type the column maps to.
	 */
	private int count(String sql) { return ((Number) dsl.fetchValue(sql)).intValue(); }

	/**
	 * String concatenation prints null for unset fields, which the expected strings include.
	 */
	private static String text(StudentWrapper it) { return it.getSuid() + " " + it.getAge() + " " + it.getLevel() + " " + it.getPlayTitle(); }
}
