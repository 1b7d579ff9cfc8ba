package ads;

import app.core.TaskRunner;

/**
 * Stands in for the ad network's rewarded ad, which no package registry serves: each show is
 * recorded, the ad completes at once and its reward callback runs.
 */
public final class RewardedAd implements TaskRunner {
    public int shown;

    @Override
    public void execute(Runnable onReward) {
        shown++;
        onReward.run();
    }
}
