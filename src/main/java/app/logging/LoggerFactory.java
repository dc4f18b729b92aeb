package app.logging;

/**
 * Hands out loggers by name; implementations decide whether loggers are shared or discarding.
 */
public interface LoggerFactory {

    public Logger getLogger(String name);
}
