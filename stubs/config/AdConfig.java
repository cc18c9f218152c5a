// Stand-in for the mediation SDK's configuration.
package config;

public class AdConfig {
}
