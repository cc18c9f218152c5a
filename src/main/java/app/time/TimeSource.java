/*
 * Supplies the current time as a long through one method that implementations define.
 */
package app.time;

public interface TimeSource {
    long now();
}
