// Stand-in for Google Play services' Predicate type, used in an ad web view's signatures only.
package common;

public interface Predicate<T> {
}
