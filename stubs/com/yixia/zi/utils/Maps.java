/*
 * Stand-in for the maker's utility library (com.yixia.zi): a typed HashMap factory.
 */
package com.yixia.zi.utils;

import java.util.HashMap;

public class Maps {
	public static <K, V> HashMap<K, V> newHashMap() {
		return new HashMap<K, V>();
	}
}
