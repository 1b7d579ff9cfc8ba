package app.billing;

/**
 * A module of the game component. It has no state.
 */
public class BillingModule {
}
