/*
 * Null-safe emptiness check for collections, where null and an empty collection both count as
 * empty.
 */
package com.jz.common.utils.collection;

import java.util.Collection;

public class ArrayMapTools {
	public static boolean isEmpty(Collection<?> collection) { return null == collection || collection.isEmpty(); }
}
