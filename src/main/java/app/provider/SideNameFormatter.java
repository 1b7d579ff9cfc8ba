/*
 * Names the two sides and their win messages for display.
 */
package app.provider;

import com.rensalix.serializable.side.GameSide;

import labels.TimerService;

public class SideNameFormatter implements TimerService {
   @Override
   public String sideName(GameSide gameSide) {
      // Any value other than FIRST, including null, gets the Gote text.
      return gameSide == GameSide.FIRST ? "Sente" : "Gote";
   }

   @Override
   public String winMessage(GameSide gameSide) {
      return gameSide == GameSide.FIRST ? "Sente won!" : "Gote won!";
   }
}
