/*
 * Topic view that copies id, image and icon from Topic; pic and icon have chained setters so they
 * can be replaced, while cid stays fixed.
 */
package com.jz.jar.media.wrapper;

import com.jz.jooq.media.tables.pojos.Topic;

public class TopicWrapper {
	private String cid, pic, icon;

	/**
	 * Values are copied once, so later setter calls change only the wrapper, not the Topic.
	 */
	public static TopicWrapper of(Topic topic) {
		TopicWrapper wrapper = new TopicWrapper();
		wrapper.cid = topic.getCid();
		wrapper.pic = topic.getPic();
		wrapper.icon = topic.getIcon();
		return wrapper;
	}

	public String getCid() { return cid; }
	public String getPic() { return pic; }
	public TopicWrapper setPic(String pic) { this.pic = pic; return this; }
	public String getIcon() { return icon; }
	public TopicWrapper setIcon(String icon) { this.icon = icon; return this; }
}
