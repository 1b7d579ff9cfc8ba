/*
 * Three constants; NONE comes first, so its ordinal is 0.
 */
package status;

/**
 * What a share is about.
 */
public enum ShareStatus {
    NONE,
    GAME,
    SCORE
}
