/*
 * Groups seven immutable colour pairs, one per widget role. Every field is final and each accessor
 * returns its field, so a theme change needs a new ThemeColors rather than edits to this one.
 */
package theming;

/**
 * The colours of the UI's widgets, as RGBA8888 ints.
 */
public class ThemeColors {
    public final Entry title;
    public final Entry icon;
    public final Entry button;
    public final Entry accentButton;
    public final Entry disabledButton;
    public final Entry checkBox;
    public final Entry label;

    public ThemeColors(Entry title, Entry icon, Entry button, Entry accentButton,
                       Entry disabledButton, Entry checkBox, Entry label) {
        this.title = title;
        this.icon = icon;
        this.button = button;
        this.accentButton = accentButton;
        this.disabledButton = disabledButton;
        this.checkBox = checkBox;
        this.label = label;
    }

    /** Light text on a dark board background. */
    public static ThemeColors standard() {
        // Builds a new instance on every call. Every value ends in the byte ff, which is alpha in
        // RGBA8888, so all these colours are opaque. accentButton reverses title's pair, with
        // 0xffd700ff as its main colour and 0xffffffff as its second.
        return new ThemeColors(
                new Entry(0xffffffff, 0xffd700ff),
                new Entry(0xffffffff, 0xb0b0b0ff),
                new Entry(0xffffffff, 0xffffffff),
                new Entry(0xffd700ff, 0xffffffff),
                new Entry(0x808080ff, 0xffffffff),
                new Entry(0xffffffff, 0xffd700ff),
                new Entry(0xffffffff, 0xb0b0b0ff));
    }

    public Entry title() {
        return title;
    }

    public Entry icon() {
        return icon;
    }

    public Entry button() {
        return button;
    }

    public Entry accentButton() {
        return accentButton;
    }

    public Entry disabledButton() {
        return disabledButton;
    }

    public Entry checkBox() {
        return checkBox;
    }

    public Entry label() {
        return label;
    }

    /** A main colour and a second one (checked, highlighted). */
    public static class Entry {
        /**
         * Both ints are packed RGBA8888 with red in the top byte. Values such as 0xffffffff are
         * negative as Java ints, so compare them as whole ints rather than by sign.
         */
        public final int color;
        public final int secondColor;

        public Entry(int color, int secondColor) {
            this.color = color;
            this.secondColor = secondColor;
        }

        public int primary() {
            return color;
        }

        public int secondary() {
            return secondColor;
        }
    }
}
