/*
 * Singleton Breakpoint whose threshold is fixed at 700, the largest of the three breakpoints.
 */
package app.di;

import app.ui.Breakpoint;

public final class LargeBreakpoint implements Breakpoint {

    public static final LargeBreakpoint INSTANCE = new LargeBreakpoint();

    @Override
    public final int getThreshold() {
        return 700;
    }
}
