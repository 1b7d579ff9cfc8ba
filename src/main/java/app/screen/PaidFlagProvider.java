/*
 * Provider that builds MenuScreen.RestoreFlags whose flag is true only when the license type from
 * the edition provider equals LicenseType.PAID.
 */
package app.screen;

import app.inject.ModuleHolder;

import java.util.Objects;
import javax.inject.Provider;
import app.config.LicenseType;

public final class PaidFlagProvider implements Provider {

    public final ModuleHolder module;
    public final Provider<LicenseType> edition;

    public PaidFlagProvider(final ModuleHolder module, final Provider<LicenseType> provider) {
        this.module = module;
        this.edition = provider;
    }

    @Override
    public Object get() {
        final ModuleHolder holder = this.module;
        final LicenseType licenseType = this.edition.get();
        // The module is only null-checked, and only after the license has been fetched; a null
        // module throws NullPointerException.
        Objects.requireNonNull(holder);
        return new MenuScreen.RestoreFlags(licenseType == LicenseType.PAID);
    }
}
