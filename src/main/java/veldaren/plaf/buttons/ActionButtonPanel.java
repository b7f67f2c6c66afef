package veldaren.plaf.buttons;

import javax.swing.Action;

import feature.font.FontType;

/**
 * An action button that stands in a panel of its own, such as the order and toggle buttons of
 * a lab.
 */
public class ActionButtonPanel extends ActionButton
{
    public ActionButtonPanel(Action action, FontType fontType)
    {
        super(action, fontType);
    }
}
