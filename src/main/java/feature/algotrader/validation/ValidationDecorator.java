package feature.algotrader.validation;

import java.awt.Color;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;

import jutils.ErrorLog;

/**
 * Marks an editor whose value is not valid: a red frame around it, and the messages that say why
 * as its tooltip.
 */
public final class ValidationDecorator {
    private static final String BORDER_KEY = "ValidationDecorator.border";

    private static final String TOOLTIP_KEY = "ValidationDecorator.tooltip";

    private ValidationDecorator() {
    }

    public static void markInvalid(JComponent component) {
        if (component.getClientProperty(BORDER_KEY) == null) {
            Border border = component.getBorder();
            component.putClientProperty(BORDER_KEY, border == null ? BorderFactory.createEmptyBorder() : border);
            component.setBorder(BorderFactory.createLineBorder(Color.RED));
        }
    }

    public static void clearInvalid(JComponent component) {
        Object border = component.getClientProperty(BORDER_KEY);
        if (border != null) {
            component.setBorder((Border) border);
            component.putClientProperty(BORDER_KEY, null);
        }
    }

    /**
     * Shows the messages as the component's tooltip; with now true the tooltip shows at once.
     */
    public static void showMessages(JComponent component, List<String> messages, boolean now) {
        if (component.getClientProperty(TOOLTIP_KEY) == null) {
            String tooltip = component.getToolTipText();
            component.putClientProperty(TOOLTIP_KEY, tooltip == null ? "" : tooltip);
        }
        component.setToolTipText(ErrorLog.toHtml(String.join("<br>", messages)));
        if (now) {
            ToolTipManager.sharedInstance().mouseMoved(new java.awt.event.MouseEvent(component,
                    java.awt.event.MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, 0, 0, 0, false));
        }
    }

    public static void hideMessages(JComponent component) {
        Object tooltip = component.getClientProperty(TOOLTIP_KEY);
        if (tooltip != null) {
            component.setToolTipText(((String) tooltip).isEmpty() ? null : (String) tooltip);
            component.putClientProperty(TOOLTIP_KEY, null);
        }
    }
}
