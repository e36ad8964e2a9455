/*
 * Mutable holder for a playlist id and its video count, set field by field by the callers that
 * build it.
 */
package com.jz.jooq.media.tables.pojos;

public class Playlist {
	private String pid;
	private Integer videoCnt;

	public String getPid() { return pid; }
	public void setPid(String pid) { this.pid = pid; }
	public Integer getVideoCnt() { return videoCnt; }
	public void setVideoCnt(Integer videoCnt) { this.videoCnt = videoCnt; }
}
