package services;

/**
 * The shop's session binding, passed through unchanged.
 */
public class SessionState {
}
