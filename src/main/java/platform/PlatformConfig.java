package platform;

/**
 * The platform value the online menu screen is given; it holds nothing.
 */
public class PlatformConfig {
}
