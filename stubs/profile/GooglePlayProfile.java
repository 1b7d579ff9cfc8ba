package profile;

/**
 * Stands in for the Google Play Games profile (play-services game services, not served by Maven
 * Central): the account of a player who is never signed in.
 */
public class GooglePlayProfile {
}
