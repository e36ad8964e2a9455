/*
 * Home-page card that exposes a wrapped topic's id and image fields by delegating each getter to
 * it.
 */
package com.jz.jar.media.common;

import com.jz.jar.media.wrapper.TopicWrapper;

/** 首页卡片 */
public class ItemCard {
	private TopicWrapper topic;

	public static ItemCard of(TopicWrapper topic) {
		ItemCard card = new ItemCard();
		card.topic = topic;
		return card;
	}

	/**
	 * Getters read the wrapper at call time, so later setPic or setIcon calls on it show through
	 * here.
	 */
	public String getCid() { return topic.getCid(); }
	public String getPic() { return topic.getPic(); }
	public String getIcon() { return topic.getIcon(); }
}
