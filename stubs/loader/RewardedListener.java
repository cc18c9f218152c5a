// Stand-in for the partner ad SDK's rewarded ad listener.
package loader;

public interface RewardedListener {
}
