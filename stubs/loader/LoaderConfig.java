// Stand-in for the partner ad SDK's loader configuration.
package loader;

public class LoaderConfig {
}
