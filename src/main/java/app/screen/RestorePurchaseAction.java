/*
 * Carries out restore-purchase steps on a MenuScreen, chosen by an integer kind. Kinds 0 and 1
 * only show a confirmation dialog through the screen's GameController. Its confirm action is
 * MenuAction kind 2, which restores, or this class with kind 3, which restores and then buys the
 * catalog product. Kind 2 runs the screen's resume callback, and every other kind performs the
 * restore-then-buy step directly.
 */
package app.screen;

import localization.Localizer;
import logging.Logger;
import app.messages.MessageBundle;
import game.GameController;

import java.util.Objects;

/** Returns button action for the Restore Purchase button. */
public final class RestorePurchaseAction implements Runnable {
    public final int kind;
    public final MenuScreen menu;

    public RestorePurchaseAction(MenuScreen menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MenuScreen menu = this.menu;
                Objects.requireNonNull(menu);
                try {
                  GameController controller = menu.navigator;
                  Localizer localizer = menu.localizer;
                  String text = menu.locale.getLanguage();
                  Objects.requireNonNull(text);
                  // The locale's language code selects one of two fixed localized prompts, and
                  // every other language gets the English prompt; whichever text is chosen still
                  // passes through translate with the board_common group.
                  switch (text) {
                    case "vi":
                      text = "B\u1ea1n c\u00f3 mu\u1ed1n kh\u00f4i ph\u1ee5c l\u1ea1i g\u00f3i d\u1ecbch v\u1ee5 \u0111\u00e3 mua tr\u01b0\u1edbc \u0111\u00e2y kh\u00f4ng?";
                      break;
                    case "ko":
                      text = "\uc774\uc804\uc5d0 \uad6c\ub9e4\ud558\uc2e0 \uc778\uc571\uacb0\uc81c\ub97c \ubcf5\uc6d0\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
                      break;
                    default:
                      text = "Would you like to restore previously bought in-app purchases?";
                  }
                  controller.showConfirmDialog(
                      localizer.translate("board_common", text),
                      new MenuAction(menu, 2));
                } catch (RuntimeException e) {
                  e.getMessage();
                }
                break;
            }
            case 1: {
                MenuScreen screen = menu;
                // If the purchase is already recorded, nothing is logged and no dialog is shown.
                if (!screen.purchaseStatus.isPurchased()) {
                  screen.logger.info(
                      "Restoring purchase and then purchase %s",
                      new Object[] {screen.productCatalog.productId});
                  try {
                    screen.navigator.showConfirmDialog(
                        screen.localizer.translate(
                            "board_common", MessageBundle.restorePurchasePrompt(screen.locale)),
                        new RestorePurchaseAction(screen, 3));
                  } catch (RuntimeException e) {
                    e.getMessage();
                  }
                }
                break;
            }
            case 2: {
                Runnable action = menu.resumeOption.action;
                if (action != null) {
                  action.run();
                }
                break;
            }
            default: {
                MenuScreen menu = this.menu;
                Objects.requireNonNull(menu);
                try {
                  // The purchase call is reached only if purchaseRestore returns without throwing;
                  // a Throwable from either call is caught here.
                  menu.purchaseManager.purchaseRestore();
                  menu.purchaseManager.purchase(menu.productCatalog.productId);
                } catch (Throwable e) {
                  e.getMessage();
                }
            }
        }
    }
}
