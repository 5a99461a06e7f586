// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A class's logger; it hands on to commons-logging.
 */
public class Logger {
    private final Log mLog;

    private Logger(Class<?> loggingClass) {
        mLog = LogFactory.getLog(loggingClass);
    }

    public static Logger getLogger(Class<?> loggingClass) {
        return new Logger(loggingClass);
    }

    public void error(Object message) {
        mLog.error(message);
    }

    public void error(Object message, Throwable cause) {
        mLog.error(message, cause);
    }

    public void warn(Object message) {
        mLog.warn(message);
    }

    public void warn(Object message, Throwable cause) {
        mLog.warn(message, cause);
    }

    public void info(Object message) {
        mLog.info(message);
    }

    public void info(Object message, Throwable cause) {
        mLog.info(message, cause);
    }
}
