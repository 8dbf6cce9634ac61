/*
 * Gives each caller its own empty HashMap of named FREFunction entries, so adding to one map never
 * changes another.
 */
package com.junyou.extention;

import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 各渠道扩展共用的方法
 */
public class JunyouExtHelp {

	/** A new map each call, for a channel to add to. */
	public static Map<String, FREFunction> getJunyouFunctions() {
		return new HashMap<String, FREFunction>();
	}
}
