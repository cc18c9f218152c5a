// Stand-in for the interface the InMobi SDK's Picasso helper proxies: PicassoHolder only takes its
// class and class loader.
package proxy;

public interface ProxiedInterface {
}
