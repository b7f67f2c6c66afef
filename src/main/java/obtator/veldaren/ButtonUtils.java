package obtator.veldaren;

import java.awt.Dimension;

import javax.swing.AbstractButton;

import veldaren.ButtonProvider;

/**
 * Helpers of button rows.
 */
public final class ButtonUtils {
    private ButtonUtils() {
    }

    /** Gives all buttons of the provider the size of the largest one, so a row looks even. */
    public static void prepareButtons(ButtonProvider buttons) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < buttons.getButtonCount(); i++) {
            AbstractButton button = buttons.getButton(i);
            button.setPreferredSize(null);
            Dimension size = button.getPreferredSize();
            width = Math.max(width, size.width);
            height = Math.max(height, size.height);
        }
        Dimension common = new Dimension(width, height);
        for (int i = 0; i < buttons.getButtonCount(); i++) {
            AbstractButton button = buttons.getButton(i);
            button.setPreferredSize(common);
            button.setMinimumSize(common);
        }
    }
}
