package com.mitedor.functions;

import com.ghc.ghTester.expressions.Function;

import java.util.Vector;

/**
 * Does the test tool's part: one Function per command-line argument, giving its text as typed,
 * handed to create, then evaluate on what create returns.
 * Usage: LogWriterExample logFile transactions logsPerTransaction techPrefix busPrefix
 */
public class LogWriterExample {

	public static void main(String[] args) {
		System.out.println(new LogWriterFunction().create(args.length, parameters(args)).evaluate(null));
	}

	static Vector<Function> parameters(String... args) {
		Vector<Function> parameters = new Vector<Function>();
		for (final String arg : args) {
			// Each argument becomes a Function that ignores index and data: create returns itself,
			// and evaluate returns the argument's text unchanged, quotes included.
			parameters.add(new Function() {
				@Override
				public Function create(int index, Vector parameters) {
					return this;
				}

				@Override
				public Object evaluate(Object data) {
					return arg;
				}
			});
		}
		return parameters;
	}
}
