/*
 * Test-tool function that fills an existing log file with interleaved entries from simulated
 * concurrent transactions. create builds an instance from five positional argument functions.
 * evaluate resolves them to a file path, a transaction count, a count of logs per transaction and
 * two correlation prefixes, then starts one thread per transaction. All threads share one Writer
 * and block on a single latch until every thread has been started, so they begin writing together.
 * evaluate returns true without waiting for the threads to finish.
 */
package com.mitedor.functions;

import com.ghc.ghTester.expressions.EvalUtils;
import com.ghc.ghTester.expressions.Function;

import java.io.File;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public class LogWriterFunction extends Function {

	private Function m_logfileFunction;
	private Function m_transactionsFunction;
	private Function m_numberOfLogsFunction;
	private Function m_technicalCorrPrefixFunction;
	private Function m_businessCorrPrefixFunction;

	public LogWriterFunction() {}
	
	protected LogWriterFunction(Function logfileFunction,
			Function transactionsFunction, Function numberOfLogsFunction, Function technicalCorrPrefixFunction,
			Function businessCorrPrefixFunction) {
		m_logfileFunction = logfileFunction;
		m_transactionsFunction = transactionsFunction;
		m_numberOfLogsFunction = numberOfLogsFunction;
		m_technicalCorrPrefixFunction = technicalCorrPrefixFunction;
		m_businessCorrPrefixFunction = businessCorrPrefixFunction;
	}

	/**
	 * Parameters are read by position: log file, transaction count, logs per transaction,
	 * technical prefix and business prefix.
	 */
	public Function create(int index, Vector parameters) {
		Function logfileFunction = (Function) parameters.get(0);
		Function transactionsFunction = (Function) parameters.get(1);
		Function numberOfLogsFunction = (Function) parameters.get(2);
		Function technicalCorrPrefixFunction = (Function) parameters.get(3);
		Function businessCorrPrefixFunction = (Function) parameters.get(4);

		return new LogWriterFunction(logfileFunction, 
				transactionsFunction, 
				numberOfLogsFunction, 
				technicalCorrPrefixFunction, 
				businessCorrPrefixFunction);
	}

	@Override
	public Object evaluate(Object data) {
		String logFile = this.m_logfileFunction.evaluateAsString(data);
		if (EvalUtils.isString(logFile)){
			logFile = EvalUtils.getString(logFile);
		}
		// Both counts go through String.valueOf and parseInt, so a non-integer result throws
		// NumberFormatException.
		int transactions = Integer.parseInt(String.valueOf(this.m_transactionsFunction.evaluate(data)));
		int numberOfLogs = Integer.parseInt(String.valueOf(this.m_numberOfLogsFunction.evaluate(data)));

		String technicalCorrPrefix = this.m_technicalCorrPrefixFunction.evaluateAsString(data);
		if (EvalUtils.isString(technicalCorrPrefix)){
			technicalCorrPrefix = EvalUtils.getString(technicalCorrPrefix);
		}

		String businessCorrPrefix = this.m_businessCorrPrefixFunction.evaluateAsString(data);
		if (EvalUtils.isString(businessCorrPrefix)){
			businessCorrPrefix = EvalUtils.getString(businessCorrPrefix);
		}

		CountDownLatch latch = new CountDownLatch(1);
		File f = new File(logFile);
		// Writer throws IllegalArgumentException here if the file does not already exist, before
		// any thread starts.
		Writer writer = new Writer(f);
		for (int i = 0; i < transactions; i++) {
			// Transaction 3 with prefixes T and B gets the correlations T3 and B3.
			String techCorr = technicalCorrPrefix+i;
			String businessCorr = businessCorrPrefix+i;
			Runnable r = X_createTransactionRunnable(latch,
					writer,  
					numberOfLogs, 
					techCorr, 
					businessCorr);
			new Thread(r).start();
		}
		
		// The latch is released only after the loop, so no thread writes until all threads have
		// been started.
		latch.countDown();

		return Boolean.TRUE;
	}

	private Runnable X_createTransactionRunnable(final CountDownLatch latch,
			final Writer writer, final int numberOfLogs, final String techCorr, final String businessCorr) {

		final LogWriter logWriter = new LogWriter(techCorr,businessCorr,Level.values());
        return new Runnable(){
        	@Override
			public void run() {
        		try {
					latch.await();
					Random r = new Random();
					// One randomly chosen entry per thread always carries the business
					// correlation, and the other entries carry it by chance. numberOfLogs must be
					// positive.
					final int forceBusinessCorrIndex = r.nextInt(numberOfLogs);
					for (int i = 0; i < numberOfLogs; i++) {
						Level level = logWriter.getRandomLevel();
						String technicalCor = logWriter.getTechnicalCorrelation();
						String msg = null;
						if (forceBusinessCorrIndex==i){
							msg = logWriter.getRandomMessage(20, 100, true);
						}
						else{
							msg = logWriter.getRandomMessage(20, 100);
						}
						writer.writeToFile(level, technicalCor, msg);
						// A pause of 0 to 99 ms lets entries from different transactions
						// interleave in the file.
						Thread.sleep(r.nextInt(100));
					}
				} catch (InterruptedException ignored) {
					// we don't care if we've been interrupted
				}
			}

        };
	}
	
}
