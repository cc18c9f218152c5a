/*
 * Empty final class; it declares no fields or methods.
 */
package ads.internal;

public final class ExecutorFactoryHolder {
}
