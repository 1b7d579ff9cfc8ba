package app.core;

import app.geom.EdgeInsets;
import app.layout.WorldMargins;
import logging.Logger;
import logging.LoggerFactory;
import assets.AssetStore;
import java.util.Objects;

/**
 * Turns screen density into pixel margins.
 */
public final class WorldMarginProvider implements WorldMargins.Calculator {
	public final AppContext game;
	public final LoggerFactory logger;
	public final AssetStore layout;

	public WorldMarginProvider(AppContext game, LoggerFactory logger, AssetStore layout) {
		this.game = game;
		this.logger = logger;
		this.layout = layout;
	}

	@Override
	public final WorldMargins.Result calculate() {
		Objects.requireNonNull(this.game);
		Logger marginLogger = this.logger.getLogger(AppContext.class);
		StringBuilder message = (new StringBuilder()).append("Calculate WorldPxMargin: Density ");
		float density = this.game.activity.getResources().getDisplayMetrics().density;
		marginLogger.info(message.append(density).toString(), new Object[0]);
		float scale = this.game.activity.getResources().getDisplayMetrics().density;
		int largeMargin = (int)(scale * 48.0F);
		density = this.game.activity.getResources().getDisplayMetrics().density;
		int smallMargin = (int)(density * 27.0F);
		EdgeInsets insets;
		// With margins off, all four insets are zero regardless of density.
		if (this.layout.useMargins()) {
			insets = new EdgeInsets((float)smallMargin, (float)smallMargin, (float)largeMargin, (float)largeMargin);
		} else {
			insets = new EdgeInsets(0.0F, 0.0F, 0.0F, 0.0F);
		}

		return new WorldMargins.Result(insets);
	}
}
