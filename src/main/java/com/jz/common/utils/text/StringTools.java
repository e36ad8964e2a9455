/*
 * Thin wrappers over commons-lang3 blank checks, where null, empty and whitespace-only strings all
 * count as blank.
 */
package com.jz.common.utils.text;

import org.apache.commons.lang3.StringUtils;

public class StringTools {
	public static boolean isEmptyAndBlank(String str) { return StringUtils.isBlank(str); }

	public static boolean allNotEmptyAndBlank(String... strs) { return StringUtils.isNoneBlank(strs); }
}
