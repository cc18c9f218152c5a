// Stand-in for Google Play services' object wrapper interface: a handle that carries an object
// across the ad SDK's remote calls.
package wrapper;

public interface ObjectHandle {
}
