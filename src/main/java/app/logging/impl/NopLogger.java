/*
 * Logger that discards every message; its single shared INSTANCE is the fallback when no real
 * delegate is set.
 */
package app.logging.impl;

public class NopLogger extends AbstractLogger {

    /**
     * The unique instance of NopLogger.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void debug(String message) {
    }

    @Override
    public final void info(String message) {
    }

    @Override
    public final void warn(String message) {
    }

}
