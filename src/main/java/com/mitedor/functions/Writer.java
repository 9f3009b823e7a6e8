/*
 * Appends timestamped lines to one existing file, each tagged with a level and a correlation.
 * writeToFile is synchronized so concurrent callers write whole lines, and it reopens the file in
 * append mode on each call.
 */
package com.mitedor.functions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Writer{
	
	private final File m_logFile;

	public Writer(File logFile){
		if (logFile != null && logFile.exists()){
			this.m_logFile = logFile;
		}
		else{
			throw new IllegalArgumentException("specified log file "+logFile+" does not exist");
		}
	}

	public synchronized void writeToFile(Level level, String technicalCorrelation, String log){

		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(this.m_logFile,true));
			final StringBuilder b = new StringBuilder();
			// Line layout: timestamp, " - ", level, tab, [correlation], tab, then the message.
			final String timeFormatted = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS").format(new Date());
			b.append(timeFormatted);
			b.append(" - ");
			b.append(level);
			b.append("\t[");
			b.append(technicalCorrelation);
			b.append("]\t");
			b.append(log);
			writer.append(b.toString());
			writer.append("\n");
			writer.flush();
		} catch(IOException e){
			// On failure the stack trace is printed and that entry is lost, and the caller is not
			// told.
			e.printStackTrace();
		}finally{
			if (writer!=null){
				try {
					writer.close();
				} catch (IOException e) {
					//ignore
				}
			}
		}
	}
}
