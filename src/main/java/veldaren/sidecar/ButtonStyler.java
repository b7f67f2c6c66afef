package veldaren.sidecar;

import java.awt.Font;

import javax.swing.AbstractButton;

import feature.font.FontType;

/**
 * Gives the buttons of a sidecar their look: the bold font of the type, without focus painting.
 */
public final class ButtonStyler
{
    private ButtonStyler()
    {
    }

    public static <T extends AbstractButton> T style(FontType type, T button)
    {
        button.setFont(type.font().deriveFont(Font.BOLD));
        button.setFocusPainted(false);
        return button;
    }
}
