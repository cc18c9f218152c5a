/*
 * One-method contract for releasing an object's pending work.
 */
package ad.render;

public interface Destroyable {
    void destroy();
}
