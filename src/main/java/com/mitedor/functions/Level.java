/*
 * Log severities; Info's name gets a trailing space when printed.
 */
package com.mitedor.functions;

enum Level {
	
		Debug,
		Warning,
		Info{
			public String toString(){
				return super.toString()+" ";
			}
		},
		Error
	}
