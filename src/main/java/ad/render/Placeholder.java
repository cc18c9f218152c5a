/*
 * Declares an empty final class with no members.
 */
package ad.render;

public final class Placeholder {
}
