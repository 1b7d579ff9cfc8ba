package services;

/**
 * Config lookups; only passed along.
 */
public class ConfigProvider {
}
