/*
 * Starts the library in a plain Spring context over a JDBC URL, then runs one pass: it loads and
 * prints the home topic cards, prints a parent's students, records one play, and prints that
 * student again. MediaTest reuses context to build its own fixtures.
 */
package com.jz.jar.media;

import com.jz.jar.media.proxy.PlayTaskProxy;
import com.jz.jar.media.proxy.StudentInfoProxy;
import com.jz.jar.media.proxy.TopicProxy;
import com.jz.jar.media.wrapper.StudentWrapper;
import com.jz.jooq.media.tables.pojos.Playlist;
import com.jz.jooq.media.tables.pojos.Video;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Starts the library as a caller does.
 * Args: jdbcUrl puid suid pid videoCnt wid duration nextWid
 */
public class Example {
	public static AnnotationConfigApplicationContext context(String url) {
		AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
		// The DSLContext bean is registered before scanning so that every scanned service can
		// autowire it.
		ctx.registerBean(DSLContext.class, () -> DSL.using(url));
		ctx.scan("com.jz.jar");
		// refresh must come after registration and scanning; since the services are lazy, each one
		// is created only on its first getBean.
		ctx.refresh();
		return ctx;
	}

	public static void main(String[] args) {
		AnnotationConfigApplicationContext ctx = context(args[0]);
		TopicProxy topicProxy = ctx.getBean(TopicProxy.class);
		// The topic cache is loaded before any cards are asked for.
		topicProxy.loadTopicCache();
		topicProxy.getPHomeTopicCard().forEach(it -> System.out.println("card " + it.getCid() + " " + it.getPic() + " " + it.getIcon()));
		StudentInfoProxy studentInfoProxy = ctx.getBean(StudentInfoProxy.class);
		studentInfoProxy.getStudents(args[1]).forEach(Example::print);
		Playlist playlist = new Playlist();
		playlist.setPid(args[3]);
		playlist.setVideoCnt(Integer.valueOf(args[4]));
		Video video = new Video();
		video.setWid(args[5]);
		video.setDuration(Integer.valueOf(args[6]));
		// -1 is passed as the play length, the same value the tests use for their full plays.
		ctx.getBean(PlayTaskProxy.class).completePlayTask(args[1], args[2], playlist, video, -1, args[7]);
		// Reads the student back after the play, so the printed title reflects the seconds just
		// saved.
		print(studentInfoProxy.getStudent(args[1], args[2]));
		ctx.close();
	}

	private static void print(StudentWrapper it) {
		System.out.println("student " + it.getSuid() + " " + it.getAge() + " " + it.getLevel() + " " + it.getPlayTitle());
	}
}
