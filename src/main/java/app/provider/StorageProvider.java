/*
 * Supplies storage, display and network objects by index, with no delegate. Each factory checks
 * the module and then builds its value from literals; the board dimension comes from Dimension.of
 * and is null-checked, while the others are constructed directly.
 */
package app.provider;

import com.rensalix.serializable.tile.Dimension;

import java.util.Objects;

import app.color.ColorPalette;
import app.screen.PieceSetData;
import board.screen.NetworkClient;
import book.BookStore;
import com.google.common.collect.ImmutableList;
import javax.inject.Provider;
import presenter.ThemeColor;
import sound.EventLog;

public final class StorageProvider implements Provider {
   public final int providerIndex;
   public final ViewModule module;

   public StorageProvider(ViewModule module, int providerIndex) {
      this.providerIndex = providerIndex;
      this.module = module;
   }

   @Override
   public Object get() {
      // Indexes 0 to 4 pick a factory; any other index gives the network client.
      switch (this.providerIndex) {
         case 0:
            return provideBookStore(this.module);
         case 1:
            return providePieceSetData(this.module);
         case 2:
            return provideThemeColor(this.module);
         case 3:
            return provideBoardDimension(this.module);
         case 4:
            return provideEventLog(this.module);
         default:
            return provideNetworkClient(this.module);
      }
   }

   public static NetworkClient provideNetworkClient(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      return new NetworkClient(true, 1, false);
   }

   public static EventLog provideEventLog(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      // A new log is built on each call, so two injections get separate logs.
      return new EventLog<>();
   }

   public static Dimension provideBoardDimension(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      // The values are passed as 11 then 9, and the null check covers the factory method's result.
      Dimension dimension = Dimension.of(11, 9);
      Objects.requireNonNull(dimension, "Cannot return null from a non-@Nullable @Provides method");
      return dimension;
   }

   public static BookStore provideBookStore(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      // The book list holds exactly one file name.
      return new BookStore(ImmutableList.of("ShogiBook.dat"));
   }

   public static ThemeColor provideThemeColor(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      return new ThemeColor(ColorPalette.DEFAULT);
   }

   public static PieceSetData providePieceSetData(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      // ImmutableList.of takes twelve sprites directly and the array as its varargs tail, so the
      // list holds fifteen definitions: twelve with 0 as second argument, then _bw with 10 and
      // _military and _doubutsu with 20.
      return new PieceSetData(ImmutableList.of(ViewModule.createPieceSprite("", 0), ViewModule.createPieceSprite("_kanji_light_beginner", 0), ViewModule.createPieceSprite("_kanji_brown", 0), ViewModule.createPieceSprite("_2-kanji_red_wood", 0), ViewModule.createPieceSprite("_2kanji", 0), ViewModule.createPieceSprite("_kanji_light", 0), ViewModule.createPieceSprite("_international", 0), ViewModule.createPieceSprite("_kanji_light_3D_OTB", 0), ViewModule.createPieceSprite("_kanji_red_wood", 0), ViewModule.createPieceSprite("_xiangqi_based", 0), ViewModule.createPieceSprite("_chess_based", 0), ViewModule.createPieceSprite("_panda_based", 0), new PieceSetData.PieceDefinition[]{ViewModule.createPieceSprite("_bw", 10), ViewModule.createPieceSprite("_military", 20), ViewModule.createPieceSprite("_doubutsu", 20)}), "");
   }
}
