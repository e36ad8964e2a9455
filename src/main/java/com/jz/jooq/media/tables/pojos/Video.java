/*
 * Mutable holder for a video id and its duration in whatever units callers use, set field by
 * field.
 */
package com.jz.jooq.media.tables.pojos;

public class Video {
	private String wid;
	private Integer duration;

	public String getWid() { return wid; }
	public void setWid(String wid) { this.wid = wid; }
	public Integer getDuration() { return duration; }
	public void setDuration(Integer duration) { this.duration = duration; }
}
