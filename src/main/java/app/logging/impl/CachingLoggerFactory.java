/*
 * Hands out one NamedLogger per name, caching them in a concurrent map so that every caller asking
 * for a given name gets the same instance.
 */
package app.logging.impl;

import app.logging.Logger;
import app.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CachingLoggerFactory implements LoggerFactory {

    public final ConcurrentMap<String, NamedLogger> loggers = new ConcurrentHashMap<String, NamedLogger>();

    @Override
    public Logger getLogger(String name) {
        NamedLogger logger = loggers.get(name);
        if (logger == null) {
            logger = new NamedLogger(name);
            // If two threads both miss the get, putIfAbsent keeps only the first logger stored;
            // the other thread drops its own and returns the stored one.
            NamedLogger existing = loggers.putIfAbsent(name, logger);
            if (existing != null) {
                logger = existing;
            }
        }
        return logger;
    }

    /**
     * Returns a copy, so loggers added afterwards don't appear in the returned list.
     */
    public List<NamedLogger> getLoggers() {
        return new ArrayList<NamedLogger>(loggers.values());
    }
}
