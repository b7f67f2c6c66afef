package veldaren.plaf.buttons;

import javax.swing.Action;
import javax.swing.ButtonModel;

import feature.font.FontType;

/**
 * The gradient button that performs the main action of a panel.
 */
public class ActionButton extends GradientButton
{
    public ActionButton(Action action, FontType fontType)
    {
        super(action, fontType);
    }

    public ColorButton getButton()
    {
        return getLabel();
    }

    /** The button's model: whether it is enabled, pressed or selected. */
    public ButtonModel getState()
    {
        return getButton().getModel();
    }
}
