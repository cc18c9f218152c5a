// Stand-in for the mediation SDK's ad container type.
package display;

public class AdContainer {
}
