/*
 * Row holder for a topic's cid, pic, icon, phome_show and seq, filled from queries and read
 * through getters.
 */
package com.jz.jooq.media.tables.pojos;

public class Topic {
	private String cid, pic, icon;
	private Integer phomeShow, seq;

	public String getCid() { return cid; }
	public String getPic() { return pic; }
	public String getIcon() { return icon; }
	public Integer getPhomeShow() { return phomeShow; }
	public Integer getSeq() { return seq; }
}
