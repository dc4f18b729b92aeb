/*
 * Checks that the caching factory returns one logger per name, and that a logger drops messages
 * until a delegate is set on it and then forwards each call to that delegate.
 */
package app.logging.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.logging.Logger;
import app.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CachingLoggerFactoryTest {

    @Test
    public void oneLoggerPerNameThatDropsUntilADelegateIsSet() {
        LoggerFactory factory = new CachingLoggerFactory();
        Logger logger = factory.getLogger("mission");
        assertSame(logger, factory.getLogger("mission"));
        assertNotSame(logger, factory.getLogger("menu"));

        logger.info("dropped");
        final List<String> seen = new ArrayList<String>();
        ((NamedLogger) logger).delegate = new AbstractLogger() {
            public void debug(String message) { seen.add("debug " + message); }
            public void info(String message) { seen.add("info " + message); }
            public void warn(String message) { seen.add("warn " + message); }
        };
        logger.debug("a");
        logger.warn("b");
        // The earlier info message is not replayed; only calls made after the delegate was set
        // reach it.
        assertEquals(List.of("debug a", "warn b"), seen);
    }
}
