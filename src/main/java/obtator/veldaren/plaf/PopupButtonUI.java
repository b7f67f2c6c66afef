package obtator.veldaren.plaf;

import javax.swing.AbstractButton;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * The button look of the launcher's popups. Subclasses may choose the color of disabled text.
 */
public class PopupButtonUI extends MetalButtonUI {
    public static ButtonUI createUI(AbstractButton button) {
        return new PopupButtonUI();
    }
}
