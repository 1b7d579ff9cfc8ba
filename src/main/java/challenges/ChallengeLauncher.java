/*
 * Plain holder that ties the deferred start task to its challenge controller.
 */
package challenges;

/**
 * What the deferred task starts the daily challenge from: its controller.
 */
public class ChallengeLauncher {
    public final ChallengeController owner;

    public ChallengeLauncher(ChallengeController owner) {
        this.owner = owner;
    }
}
