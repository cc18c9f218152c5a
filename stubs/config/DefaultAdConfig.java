// Stand-in for the mediation SDK's default configuration.
package config;

public class DefaultAdConfig extends AdConfig {
}
