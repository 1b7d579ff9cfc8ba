package ai;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * Makes the computer player for a difficulty.
 */
public interface EngineFactory {
    Engine create(AIDifficulty difficulty);
}
