package com.rensalix.serializable.settings;

/**
 * Renders the computer player's difficulty; only passed along.
 */
public class DefaultAIDifficultyRenderingConfigurator {
}
