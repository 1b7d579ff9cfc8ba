package app.color;

import java.util.HashMap;

import com.badlogic.gdx.math.MathUtils;

/**
 * Static color helpers. All results are ARGB ints with the alpha byte forced to 0xff.
 */
public final class ColorUtils {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // The map is local to this initializer, so nothing outside it can read these entries.
        HashMap<String, Integer> colors = new HashMap<>();
        colors.put("black", -16777216);
        colors.put("darkgray", -12303292);
        colors.put("gray", -7829368);
        colors.put("lightgray", -3355444);
        colors.put("white", -1);
        colors.put("red", -65536);
        colors.put("green", -16711936);
        colors.put("blue", -16776961);
        colors.put("yellow", -256);
        colors.put("cyan", -16711681);
        colors.put("magenta", -65281);
        colors.put("aqua", -16711681);
        colors.put("fuchsia", -65281);
        colors.put("darkgrey", -12303292);
        colors.put("grey", -7829368);
        colors.put("lightgrey", -3355444);
        colors.put("lime", -16711936);
        colors.put("maroon", -8388608);
        colors.put("navy", -16777088);
        colors.put("olive", -8355840);
        colors.put("purple", -8388480);
        colors.put("silver", -4144960);
        colors.put("teal", -16744320);
    }

    /**
     * Convert the color from HSV format to an opaque RGB color.
     *
     * @param h Hue, clamped to the range 0 - 1.
     * @param s Saturation, clamped to the range 0 - 1.
     * @param v Value, clamped to the range 0 - 1.
     */
    public static int hsvToRgb(float h, float s, float v) {
        // Out-of-range or infinite inputs are pulled into 0..1 before the sector math below.
        h = MathUtils.clamp(h, 0f, 1f);
        s = MathUtils.clamp(s, 0f, 1f);
        v = MathUtils.clamp(v, 0f, 1f);

        // Only the fractional part of the hue is kept, so h = 1 lands on the same sector as h = 0.
        // The result is always in [0, 6).
        float h6 = (h - (int) h) * 6f;
        // Since h6 < 6, the sector index is always 0..5 and the default branch cannot be reached.
        int i = (int) h6;
        float f = h6 - i;
        float w = (1f - s) * v;
        float q = (1f - s * f) * v;
        float t = (1f - (1f - f) * s) * v;

        float r, g, b;
        switch (i) {
            case 0:
                r = v;
                g = t;
                b = w;
                break;
            case 1:
                r = q;
                g = v;
                b = w;
                break;
            case 2:
                r = w;
                g = v;
                b = t;
                break;
            case 3:
                r = w;
                g = q;
                b = v;
                break;
            case 4:
                r = t;
                g = w;
                b = v;
                break;
            case 5:
                r = v;
                g = w;
                b = q;
                break;
            default:
                throw new IllegalStateException("Should not happen");
        }

        // Channels are truncated, not rounded: 1.0 gives 255 but 0.999 gives 254. For example, h =
        // 0.5, s = 1, v = 1 gives sector 3 and channels (0, 255, 255).
        return 0xff000000
                | (((int) (r * 255)) << 16)
                | (((int) (g * 255)) << 8)
                | ((int) (b * 255));
    }

    /**
     * Adjust the blue channel of a color; red and green stay as they are and the result is opaque.
     *
     * @param color The color to adjust.
     * @param blue  Blue change as a percentage in the range -100 - 100.
     */
    public static int adjustColor(int color, float blue) {
        // Red and green get a 0% change. Their factor becomes 100, so they come back unchanged.
        float r = MathUtils.clamp(0f, -100f, 100f);
        float g = MathUtils.clamp(0f, -100f, 100f);
        float b = MathUtils.clamp(blue, -100f, 100f);

        // Shifts each percentage into a factor of 0..200, where 100 means no change.
        r += 100f;
        g += 100f;
        b += 100f;

        // Example: blue = 50 turns a blue channel of 100 into 150. Blue = -100 gives 0, and
        // results above 255 are capped at 255.
        int R = MathUtils.clamp((int) ((r * (color >> 16 & 255)) / 100), 0, 255);
        int G = MathUtils.clamp((int) ((g * (color >> 8 & 255)) / 100), 0, 255);
        int B = MathUtils.clamp((int) ((b * (color & 255)) / 100), 0, 255);

        // The input's alpha byte is dropped, so the result is always opaque.
        return 0x0ff000000 | (R << 16) | (G << 8) | B;
    }
}
