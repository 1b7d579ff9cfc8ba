/*
 * Computes where to place a box of leadingExtent relative to a box of trailingExtent along one
 * axis so that their chosen anchors meet. An anchor sits at 0, half or the full extent for
 * LEADING, MID or TRAILING. alignOffset does the anchor arithmetic, and the other methods pass it
 * different base offsets.
 */
package app.layout;

public final class LayoutOffsetCalculator {

    public LayoutOffsetCalculator(float leadingExtent, Alignment leadingAlign, float trailingExtent,
                                  Alignment trailingAlign) {
        this.leadingExtent = leadingExtent;
        this.leadingAlign = leadingAlign;
        this.trailingExtent = trailingExtent;
        this.trailingAlign = trailingAlign;
    }

    /**
     * The position of the leading box in the trailing one that puts the leading box's anchor on
     * the trailing box's anchor: alignOffset with its sign turned.
     */
    public float calculate() {
        return -alignOffset(0);
    }

    public float offset() {
        return calculate();
    }

    /**
     * Example: leading 20 with MID and trailing 100 with TRAILING gives 0 - 100 + 10 = -90, so
     * calculate returns 90 and the small box's middle lands on the big box's end.
     */
    public final float alignOffset(float offset) {
        if (trailingAlign == Alignment.MID) {
            offset -= trailingExtent / 2;
        } else if (trailingAlign == Alignment.TRAILING) {
            offset -= trailingExtent;
        }

        if (leadingAlign == Alignment.MID) {
            offset += leadingExtent / 2;
        } else if (leadingAlign == Alignment.TRAILING) {
            offset += leadingExtent;
        }
        return offset;
    }

    public float centerOffsetBy(float offset) {
        return alignOffset(trailingExtent / 2 - leadingExtent / 2 + offset);
    }

    public float centerOffset() {
        return centerOffsetBy(0);
    }

    public float trailingOffset(float offset) {
        return alignOffset(trailingExtent - leadingExtent - offset);
    }

    public final float leadingExtent;
    public final Alignment leadingAlign;
    public final float trailingExtent;
    public final Alignment trailingAlign;
}
