package config;

/**
 * The share settings; only passed along.
 */
public class ShareConfig {
}
