/*
 * Declares one method that takes a color given as an int.
 */
package ads.internal;

public interface VisibilitySource {
    void setBackgroundColor(int color);
}
