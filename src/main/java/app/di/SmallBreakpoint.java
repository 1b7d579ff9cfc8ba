/*
 * Singleton Breakpoint whose threshold is fixed at 540, the smallest of the three breakpoints.
 */
package app.di;

import app.ui.Breakpoint;

public final class SmallBreakpoint implements Breakpoint {

    public static final SmallBreakpoint INSTANCE = new SmallBreakpoint();

    @Override
    public final int getThreshold() {
        return 540;
    }
}
