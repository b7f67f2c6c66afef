package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Helpers for the sidecar lists.
 */
public final class UiHelper {
    private UiHelper() {
    }

    public static Color getColor(String key) {
        return ThemeColors.get(key);
    }

    /**
     * The component in a transparent panel with a margin of the given size on the left, where
     * the list shows no icons.
     */
    public static JPanel wrap(JComponent component, int margin) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setBorder(BorderFactory.createEmptyBorder(0, margin, 0, 0));
        panel.add(component, BorderLayout.CENTER);
        return panel;
    }
}
