package app.data;

/**
 * The search filter binding SwitchProvider reads; only passed along.
 */
public class SearchFilter {
}
