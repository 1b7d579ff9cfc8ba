/*
 * Mappers for getValue: valueExtractor reads a ConfigValue as a long, used by getLong;
 * stateExtractor takes a TwoPlayerBoardGameState and returns its JSON form.
 */
package app.remoteconfig;

import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.state.TwoPlayerBoardGameStateJsonTranslator;

import common.Mapper;

import configservice.ConfigValue;

public enum StateValueExtractor implements Mapper {
	valueExtractor {
		@Override
		public Object apply(Object value) {
			return ((ConfigValue) value).asLong();
		}
	},
	stateExtractor {
		@Override
		public Object apply(Object value) {
			return TwoPlayerBoardGameStateJsonTranslator.toJson((TwoPlayerBoardGameState) value);
		}
	}
}
