/*
 * Minimal logging contract: debug, info and warn, each taking one message string.
 */
package app.logging;

public interface Logger {

    public void debug(String message);

    public void info(String message);

    public void warn(String message);
}
