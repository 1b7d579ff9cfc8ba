/*
 * Builds store and presentation values from constants by id, casting the Object source to the
 * module type that id expects and requiring it non-null. It gives an AdManager for id 0, the
 * avatar set for id 1, the theme defaults for id 2 and the FREE license type for any other id. Ids
 * 0 and 1 make new objects on every call, while ids 2 and 3 return shared constants. Both id 0 and
 * the default expect a BillingModule source.
 */
package app.core;

import ads.AdManager;
import app.billing.BillingModule;
import javax.inject.Provider;
import com.google.common.collect.ImmutableList;
import app.di.AppModule;
import app.di.ThemeDefaults;
import app.di.ThemeModule;
import app.config.LicenseType;
import app.screen.AvatarSet;
import java.util.Objects;

public final class StoreItemProvider implements Provider {
	public final int id;
	public final Object source;

	public StoreItemProvider(Object source, int id) {
		this.id = id;
		this.source = source;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				Objects.requireNonNull((BillingModule)this.source);
				// The product name passed here is fixed, and each call yields a separate manager.
				return new AdManager("premium");
			case 1:
				Objects.requireNonNull((AppModule)this.source);
				// Eleven avatars take 0 as their second argument, and the seven face avatars,
				// including the one built inline, take 5. The list keeps the order in which they
				// are passed.
				AvatarSet.Avatar humanAvatar = new AvatarSet.Avatar("humanAvatar", 0);
				AvatarSet.Avatar humanAvatar2 = new AvatarSet.Avatar("humanAvatar2", 0);
				AvatarSet.Avatar robotAvatar = new AvatarSet.Avatar("playerAvatarRobot", 0);
				AvatarSet.Avatar pandaAvatar = new AvatarSet.Avatar("playerAvatarPanda", 0);
				AvatarSet.Avatar polarAvatar = new AvatarSet.Avatar("playerAvatarPolar", 0);
				AvatarSet.Avatar pandaBambooAvatar = new AvatarSet.Avatar("playerAvatarPandaBamboo", 0);
				AvatarSet.Avatar redGeneralAvatar = new AvatarSet.Avatar("playerAvatarRedGeneral", 0);
				AvatarSet.Avatar blackGeneralAvatar = new AvatarSet.Avatar("playerAvatarBlackGeneral", 0);
				AvatarSet.Avatar cakeAvatar = new AvatarSet.Avatar("playerAvatarCake", 0);
				AvatarSet.Avatar guitarAvatar = new AvatarSet.Avatar("playerAvatarGuitar", 0);
				AvatarSet.Avatar coffeeAvatar = new AvatarSet.Avatar("playerAvatarCoffee", 0);
				AvatarSet.Avatar face1Avatar = new AvatarSet.Avatar("playerAvatarFace1", 5);
				AvatarSet.Avatar face2Avatar = new AvatarSet.Avatar("playerAvatarFace2", 5);
				AvatarSet.Avatar face3Avatar = new AvatarSet.Avatar("playerAvatarFace3", 5);
				AvatarSet.Avatar face4Avatar = new AvatarSet.Avatar("playerAvatarFace4", 5);
				AvatarSet.Avatar face5Avatar = new AvatarSet.Avatar("playerAvatarFace5", 5);
				AvatarSet.Avatar face6Avatar = new AvatarSet.Avatar("playerAvatarFace6", 5);
				// ImmutableList.of takes twelve avatars and then an array of the rest, 18 player
				// avatars in all. The two player names and "AIAvatar" after it match entries in
				// the lists; keep them in step if an avatar is renamed.
				return new AvatarSet(ImmutableList.of(humanAvatar, humanAvatar2, robotAvatar, pandaAvatar, polarAvatar, pandaBambooAvatar, redGeneralAvatar, blackGeneralAvatar, cakeAvatar, guitarAvatar, coffeeAvatar, face1Avatar, new AvatarSet.Avatar[] {face2Avatar, face3Avatar, face4Avatar, face5Avatar, face6Avatar, new AvatarSet.Avatar("playerAvatarFace7", 5)}), "playerAvatarPanda", "playerAvatarPolar", ImmutableList.of(new AvatarSet.Avatar("AIAvatar", 0), new AvatarSet.Avatar("AIAvatarKnight", 0), new AvatarSet.Avatar("AIAvatarZodiac", 0)), "AIAvatar");
			case 2:
				Objects.requireNonNull((ThemeModule)this.source);
				// One shared instance, the same object on every call.
				return ThemeDefaults.INSTANCE;
			default:
				Objects.requireNonNull((BillingModule)this.source);
				return LicenseType.FREE;
		}
	}
}
