package modules;

/**
 * The module the profile binding belongs to; it only has to be non-null.
 */
public class ProfileModule {
}
