/*
 * Produces random log content for one transaction. It holds a fixed technical and business
 * correlation and a pool of levels, picks a level at random, and builds messages from the shared
 * common-word list, sometimes putting the business correlation in as one word.
 */
package com.mitedor.functions;

import java.util.Random;

public class LogWriter{
	
	private final String m_technicalCorr;
	private final Level[] m_levels;
	private final String m_businessCorr;

	public LogWriter(String technicalCorrelation, String businessCorr, Level...levels){
		this.m_technicalCorr = technicalCorrelation;
		this.m_businessCorr = businessCorr;
		this.m_levels = levels;
	}
	
	public String getTechnicalCorrelation() {
		return this.m_technicalCorr;
	}

	public Level getRandomLevel(){
		Random r = new Random();
		// The level pool must not be empty, since nextInt rejects a bound of zero.
		return this.m_levels[r.nextInt(this.m_levels.length)];
	}

	public String getRandomMessage(int minWords, int maxWords){
		return getRandomMessage(minWords, maxWords,false);
	}

	public String getRandomMessage(int minWords, int maxWords, boolean forceBusinessCorr){
		Random r = new Random();
		// maxWords is exclusive and must exceed minWords: for 20 and 100 the range is 80 and the
		// word count lands in 20..99.
		int range = maxWords-minWords;
		int randomOffset = r.nextInt(range);
		int numberOfWords = minWords+randomOffset;
		StringBuilder b = new StringBuilder();
		
		int commonWordsSize = TestData.COMMON_WORDS.size();
		
		boolean isBusCorr = forceBusinessCorr || r.nextBoolean();
		// An index of -1 never matches the loop, so no word is replaced.
		int businessCorrIndex = isBusCorr?r.nextInt(numberOfWords):-1;
		
		for (int i = 0; i < numberOfWords; i++) {
			if (i==businessCorrIndex){
				b.append(this.m_businessCorr);
			}
			else{
				int nextWordIndex = r.nextInt(commonWordsSize);
				String nextWord = TestData.COMMON_WORDS.get(nextWordIndex);
				b.append(nextWord);
			}
			if ((i+1)<numberOfWords){
				b.append(" ");
			}
		}
		return b.toString();
	}
}
