/*
 * Caches online topics in a static map keyed by cid. loadTopicCache fills the map and every getter
 * reads from it, so lookups find nothing until it has run. Getters turn cids into Topics, maps
 * keyed by cid, or TopicWrappers whose pic and icon become screenshot URLs. A parent-home view
 * keeps topics with phomeShow 1, sorted by seq, and turns them into ItemCards.
 */
package com.jz.jar.media.proxy;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.media.common.ItemCard;
import com.jz.jar.media.service.TopicService;
import com.jz.jar.media.tool.AliyunBean;
import com.jz.jar.media.wrapper.TopicWrapper;
import com.jz.jooq.media.tables.pojos.Topic;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 专题
 *
 */
@Lazy
@Service
public class TopicProxy {
	
	//专题id-->专题对象
	private static final Map<String, Topic> id2Topic = Maps.newHashMap();
	
	@Autowired private TopicService topicService;
	
	public void loadTopicCache(){
		List<Topic> topics = topicService.findOnline();
		// An empty result returns before clearing, so the previous cache survives a load that
		// finds no topics.
		if(ArrayMapTools.isEmpty(topics)){ return ; }
		id2Topic.clear();
		for(Topic it:topics){
			// If two topics share a cid, the later one replaces the earlier.
			id2Topic.put(it.getCid(), it);
		}
	}
	
	/**
	 * Returns a new list of the cached values, in the map's unspecified order.
	 */
	public List<Topic> getTopics(){ return Lists.newArrayList(id2Topic.values()); }
	
	public List<Topic> getTopics(Collection<String> topicIds){
		if (ArrayMapTools.isEmpty(topicIds)){ return Lists.newArrayList(); }
		// Ids are deduplicated through a set, so input order is lost, and an id missing from the
		// cache yields a null element.
		return Sets.newHashSet(topicIds).stream()
				.map(it -> id2Topic.get(it))
				.collect(Collectors.toList())
				;
	}
	/**按专题id获取专题id到专题对象的映射*/
	public Map<String, Topic> getTopicsHas(Collection<String> topicIds){
		List<Topic> topics = getTopics(topicIds);
		if (ArrayMapTools.isEmpty(topics)) { return Maps.newHashMap(); }
		// Nulls left by getTopics are dropped; keys cannot collide because the ids were already
		// deduplicated.
		return topics.stream().filter(it -> (it != null)).collect(Collectors.toMap(it -> it.getCid(), it -> it));
	}
	
	
	
	
	public Topic getTopic(String cid){
		return id2Topic.get(cid);
	}
	
	public TopicWrapper getTopicWrapper(String cid){
		Topic topic = id2Topic.get(cid);
		if (null == topic){ return null; }
		return TopicWrapper.of(topic);
	}
	
	public List<TopicWrapper> getTopicWrappers(Collection<String> cids){
		// Keeps input order and repeats, drops cids not in the cache, and rewrites pic and icon as
		// screenshot URLs.
		return cids.stream()
				.map(id2Topic::get)
				.filter(it -> (it !=null))
				.map(it -> { 
					return TopicWrapper.of(it)
							.setPic(AliyunBean.getScreenshotUrl(it.getPic()))
							.setIcon(AliyunBean.getScreenshotUrl(it.getIcon())); 
						})
				.collect(Collectors.toList());
	}
	
	public Map<String, TopicWrapper> getTopicWrapperHas(Collection<String> cids){
		// Unlike getTopicsHas, this map can meet repeated cids, so the merge keeps the first
		// wrapper.
		return getTopicWrappers(cids).stream().collect(Collectors.toMap(it -> it.getCid(), it -> it, (a, b) -> a));
	}
	
	
	public List<Topic> getPHomeTopics(){
		// Only topics with phomeShow equal to 1 are kept.
		return getTopics()
				.stream()
				.filter(it -> (it.getPhomeShow().intValue() == 1))
				.sorted(new Comparator<Topic>(){
					@Override
					public int compare(Topic o1, Topic o2) {
						// Sorts by ascending seq, e.g. seq 1 comes before seq 3.
						return Integer.compare(o1.getSeq(), o2.getSeq());
					}
				})
				.collect(Collectors.toList())
				;
	} 
	public List<TopicWrapper> getPHomeTopicWrapper(){
		return getPHomeTopics()
				.stream()
				.map(it -> TopicWrapper.of(it).setPic(AliyunBean.getScreenshotUrl(it.getPic()))
						.setIcon(AliyunBean.getScreenshotUrl(it.getIcon())))
				.collect(Collectors.toList());
	}
	/**
	 * Produces one card per home topic, in the same seq order.
	 */
	public List<ItemCard> getPHomeTopicCard(){
		return getPHomeTopicWrapper()
				.stream()
				.map(ItemCard::of)
				.collect(Collectors.toList())
				;
	}
	
	
}
