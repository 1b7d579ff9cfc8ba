/*
 * Works out screen margins in pixels from the activity's display density and logs the density it
 * read. It returns all-zero insets when the asset store says margins are off.
 */
package app.core;

import app.geom.EdgeInsets;
import app.layout.WorldMargins;
import logging.Logger;
import logging.LoggerFactory;
import assets.AssetStore;
import java.util.Objects;

public final class WorldMarginProvider implements WorldMargins.Calculator {
	public final AppContext context;
	public final LoggerFactory loggerFactory;
	public final AssetStore assetStore;

	public WorldMarginProvider(AppContext context, LoggerFactory loggerFactory, AssetStore assetStore) {
		this.context = context;
		this.loggerFactory = loggerFactory;
		this.assetStore = assetStore;
	}

	@Override
	public final WorldMargins.Result calculate() {
		Objects.requireNonNull(this.context);
		Logger marginLogger = this.loggerFactory.getLogger(AppContext.class);
		// context.activity must be set before calculate runs, or reading its resources throws
		// NullPointerException.
		float density = this.context.activity.getResources().getDisplayMetrics().density;
		marginLogger.info("Calculate WorldPxMargin: Density " + density);
		float scale = this.context.activity.getResources().getDisplayMetrics().density;
		// The int cast truncates: density 2.0 gives 96 and 54, and density 1.5 gives 72 and 40,
		// since 40.5 drops its fraction.
		int largeMargin = (int)(scale * 48.0F);
		density = this.context.activity.getResources().getDisplayMetrics().density;
		int smallMargin = (int)(density * 27.0F);
		EdgeInsets insets;
		if (this.assetStore.useMargins()) {
			insets = new EdgeInsets((float)smallMargin, (float)smallMargin, (float)largeMargin, (float)largeMargin);
		} else {
			insets = new EdgeInsets(0.0F, 0.0F, 0.0F, 0.0F);
		}

		return new WorldMargins.Result(insets);
	}
}
