package app.logging.impl;

import app.logging.Logger;

public class NamedLogger implements Logger {

    /**
     * The name of the logger.
     */
    public final String name;

    /**
     * The delegate used to log messages.
     */
    public volatile Logger delegate;

    /**
     * Creates a new logger instance with the specified name. Initially, this logger will silently discard all messages
     * until a delegate is injected.
     *
     * @param name The name for the new logger, must not be {@code null}.
     */
    public NamedLogger(String name) {
        this.name = name;
    }

    /**
     * Gets the logger to which this logger delegates.
     *
     * @return The delegate logger or a NOP logger if none, never {@code null}.
     */
    public Logger getDelegate() {
        // A null delegate means messages are dropped rather than causing an error, so callers
        // never need a null check.
        return (delegate != null) ? delegate : NopLogger.INSTANCE;
    }

    @Override
    public void debug(String message) {
        getDelegate().debug(message);
    }

    @Override
    public void info(String message) {
        getDelegate().info(message);
    }


    @Override
    public void warn(String message) {
        getDelegate().warn(message);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Exact class match rather than instanceof, so no subclass ever equals a NamedLogger.
        if (obj == null || NamedLogger.class != obj.getClass()) {
            return false;
        }

        NamedLogger that = (NamedLogger) obj;

        // Equality and hash use only the name; the delegate is ignored, so two loggers with
        // different delegates compare equal.
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
