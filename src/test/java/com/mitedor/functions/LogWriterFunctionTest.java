/*
 * Runs LogWriterFunction with the argument Functions that LogWriterExample builds, then checks
 * either the log it writes or the exception that a bad path or count raises.
 */
package com.mitedor.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class LogWriterFunctionTest {

	/**
	 * Each line holds a date, a time to milliseconds, a level padded to five characters, a tab, [T
	 * plus the transaction index], a tab, then words split by single spaces; group 2 is the index,
	 * group 3 the message.
	 */
	private static final Pattern LINE = Pattern.compile(
			"\\d{2}-\\S+-\\d{4} \\d{2}:\\d{2}:\\d{2}:\\d{3} - (Debug|Warning|Info |Error)\t\\[T(\\d+)\\]\t(\\S+( \\S+)*)");

	private static Object X_evaluate(String... args) {
		return new LogWriterFunction().create(args.length, LogWriterExample.parameters(args)).evaluate(null);
	}

	@Test
	public void writesEachTransactionsLinesWithItsCorrelations() throws Exception {
		File log = File.createTempFile("log", ".log");
		log.deleteOnExit();
		// The path and technical prefix go quoted and the business prefix bare, asking for 8
		// transactions of 1 log each.
		assertEquals(Boolean.TRUE, X_evaluate("\"" + log.getPath() + "\"", "8", "1", "\"T\"", "B"));

		// Lines may still arrive after evaluate returns, so the file is reread every 50 ms for up
		// to 20 seconds.
		long deadline = System.currentTimeMillis() + 20000;
		List<String> lines = Files.readAllLines(log.toPath());
		while (lines.size() < 8 && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			lines = Files.readAllLines(log.toPath());
		}
		assertEquals(8, lines.size());

		int[] count = new int[8];
		boolean[] business = new boolean[8];
		for (String line : lines) {
			Matcher m = LINE.matcher(line);
			assertTrue(line, m.matches());
			// An index of 8 or more overflows both arrays and fails the test.
			int i = Integer.parseInt(m.group(2));
			List<String> words = Arrays.asList(m.group(3).split(" "));
			assertTrue(line, words.size() >= 20 && words.size() < 100);
			count[i]++;
			business[i] |= words.contains("B" + i);
		}
		for (int i = 0; i < 8; i++) {
			assertEquals(1, count[i]);
			assertTrue("no B" + i, business[i]);
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesALogFileThatDoesNotExist() {
		X_evaluate(new File("target/no such dir/app.log").getPath(), "1", "1", "T", "B");
	}

	@Test(expected = NumberFormatException.class)
	public void refusesACountThatIsNotAPlainInteger() throws Exception {
		File log = File.createTempFile("log", ".log");
		log.deleteOnExit();
		X_evaluate(log.getPath(), "2.0", "1", "T", "B");
	}
}
