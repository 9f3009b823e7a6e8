// Stand-in for the test tool's class of the same name, which the tool supplies at run time;
// only the members that this plug-in calls, written from those calls. Kept out of the plug-in's jar.
package com.ghc.ghTester.expressions;

public final class EvalUtils {

	private EvalUtils() {}

	/** Whether the value is a quoted string literal: text between double quotes. */
	public static boolean isString(String value) {
		return value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"");
	}

	/** The text inside the quotes of a quoted string literal. */
	public static String getString(String value) {
		return value.substring(1, value.length() - 1);
	}
}
