/*
 * Singleton Breakpoint whose threshold is fixed at 660, between the small and large breakpoints.
 */
package app.di;

import app.ui.Breakpoint;

public final class MediumBreakpoint implements Breakpoint {

    public static final MediumBreakpoint INSTANCE = new MediumBreakpoint();

    @Override
    public final int getThreshold() {
        return 660;
    }
}
