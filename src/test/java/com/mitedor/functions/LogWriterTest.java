/*
 * Checks the word count, correlation and vocabulary of getRandomMessage over many random draws.
 */
package com.mitedor.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class LogWriterTest {

	@Test
	public void forcedMessageHasMinToMaxLessOneWordsAndTheCorrelationOnce() {
		LogWriter writer = new LogWriter("T0", "B0", Level.Info);
		for (int n = 0; n < 200; n++) {
			// With min 2 and max 5 the forced message has 2 to 4 words, so max is exclusive; B0
			// appears exactly once, and every other word comes from TestData.COMMON_WORDS.
			List<String> words = Arrays.asList(writer.getRandomMessage(2, 5, true).split(" "));
			assertTrue(words.toString(), words.size() >= 2 && words.size() <= 4);
			assertEquals(words.toString(), 1, Collections.frequency(words, "B0"));
			List<String> others = new ArrayList<String>(words);
			others.remove("B0");
			assertTrue(words.toString(), TestData.COMMON_WORDS.containsAll(others));
		}
	}
}
