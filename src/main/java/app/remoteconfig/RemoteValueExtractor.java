/*
 * Mappers for getValue: boardExtractor reads a ConfigValue as a boolean, while stateExtractor
 * takes a TwoPlayerBoardGameState instead and returns its JSON form.
 */
package app.remoteconfig;

import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.state.TwoPlayerBoardGameStateJsonTranslator;

import common.Mapper;

import configservice.ConfigValue;

public enum RemoteValueExtractor implements Mapper {
	boardExtractor {
		@Override
		public Object apply(Object value) {
			return ((ConfigValue) value).asBoolean();
		}
	},
	stateExtractor {
		@Override
		public Object apply(Object value) {
			return TwoPlayerBoardGameStateJsonTranslator.toJson((TwoPlayerBoardGameState) value);
		}
	}
}
