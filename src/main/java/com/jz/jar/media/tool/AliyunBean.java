/*
 * Builds a full image URL by putting a base, read from a system property, in front of a key.
 */
package com.jz.jar.media.tool;

import com.jz.common.utils.text.StringTools;

public class AliyunBean {
	/** 图片地址: 系统属性 aliyun.screenshot.url 的基础地址加上 key */
	public static String getScreenshotUrl(String key) {
		// Null or blank keys come back as they are, rather than becoming the bare base.
		if (StringTools.isEmptyAndBlank(key)) { return key; }
		return System.getProperty("aliyun.screenshot.url", "") + key;
	}
}
