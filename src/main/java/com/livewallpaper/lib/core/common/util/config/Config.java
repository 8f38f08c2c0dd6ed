/*
 * A static holder for a string array that callers set and read back unchanged.
 */
package com.livewallpaper.lib.core.common.util.config;

public class Config {
	private static String[] stringArgs;

	public static String[] getStringArgs() {
		return stringArgs;
	}

	public static void setStringArgs(String[] args) {
		stringArgs = args;
	}
}
