/*
 * A static text lookup keyed on the locale's language code. It holds no state and cannot be
 * instantiated.
 */
package app.messages;

import java.util.Locale;

/**
 * Texts chosen by the player's language.
 */
public final class MessageBundle {
    private MessageBundle() {
    }

    /**
     * The question asked before purchases are restored: Vietnamese and Korean have their own text,
     * every other language the English one.
     */
    public static String restorePurchasePrompt(Locale locale) {
        // Only the language code is matched, so regional variants such as ko_KR or vi_VN get the
        // same text as ko or vi. getLanguage returns the lowercase code these cases compare
        // against.
        switch (locale.getLanguage()) {
            case "vi":
                return "B\u1ea1n c\u00f3 mu\u1ed1n kh\u00f4i ph\u1ee5c l\u1ea1i g\u00f3i d\u1ecbch v\u1ee5 \u0111\u00e3 mua tr\u01b0\u1edbc \u0111\u00e2y kh\u00f4ng?";
            case "ko":
                return "\uc774\uc804\uc5d0 \uad6c\ub9e4\ud558\uc2e0 \uc778\uc571\uacb0\uc81c\ub97c \ubcf5\uc6d0\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
            default:
                return "Would you like to restore previously bought in-app purchases?";
        }
    }
}
