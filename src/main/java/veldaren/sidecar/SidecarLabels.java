package veldaren.sidecar;

import javax.swing.JLabel;
import javax.swing.UIManager;

import feature.font.FontType;

/**
 * Creates the labels of sidecar forms.
 */
public final class SidecarLabels
{
    private SidecarLabels()
    {
    }

    /**
     * Creates a label in the font of the type and the foreground of sidecar texts.
     */
    public static JLabel createLabel(FontType type, String text)
    {
        JLabel label = new JLabel(text);
        label.setFont(type.font());
        label.setOpaque(false);
        if (UIManager.getColor("Sidecar.foreground") != null)
            label.setForeground(UIManager.getColor("Sidecar.foreground"));
        return label;
    }
}
