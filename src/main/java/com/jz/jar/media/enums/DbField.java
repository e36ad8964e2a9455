/*
 * Names the two play-log kinds; CommonPlayHistoryService prefixes its keys with each constant's
 * name.
 */
package com.jz.jar.media.enums;

/** 播放日志的种类 */
public enum DbField {
	special, everday
}
