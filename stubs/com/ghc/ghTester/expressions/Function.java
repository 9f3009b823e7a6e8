// Stand-in for the test tool's class of the same name, which the tool supplies at run time;
// only the members that this plug-in calls, written from those calls. Kept out of the plug-in's jar.
package com.ghc.ghTester.expressions;

import java.util.Vector;

public abstract class Function {

	public abstract Function create(int index, Vector parameters);

	public abstract Object evaluate(Object data);

	public String evaluateAsString(Object data) {
		return String.valueOf(evaluate(data));
	}
}
