/*
 * Factory that ignores the requested name and always returns the shared discarding logger.
 */
package app.logging.impl;

import app.logging.Logger;
import app.logging.LoggerFactory;

public class NopLoggerFactory implements LoggerFactory {

    @Override
    public Logger getLogger(String name) {
        return NopLogger.INSTANCE;
    }

}
