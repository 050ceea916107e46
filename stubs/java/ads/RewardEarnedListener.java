package ads;

/**
 * STAND-IN for the ad SDK's reward listener.
 */
public interface RewardEarnedListener {
    void onRewardEarned();
}
