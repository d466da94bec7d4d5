package com.weldera.util;

import com.enterprisedt.util.debug.Logger;

/**
 * Hands out the program's loggers.
 */
public class PrdLog {

	public static Logger getLogger(Class<?> clazz) {
		return Logger.getLogger(clazz);
	}
}
