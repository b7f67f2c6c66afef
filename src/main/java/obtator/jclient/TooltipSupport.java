package obtator.jclient;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Keeps the tooltip of a status label equal to its full text, which the label may cut.
 */
final class TooltipSupport {
    private TooltipSupport() {
    }

    static void update(JComponent source, MouseEvent event) {
        if (source instanceof JLabel) {
            String text = ((JLabel) source).getText();
            source.setToolTipText(text == null || text.isEmpty() ? null : text);
        }
    }
}
