/*
 * Empty final class with no fields, methods or state of its own.
 */
package ads.internal;

public final class MessageBuilderAccess {
}
