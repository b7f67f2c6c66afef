package veldaren.plaf.buttons;

import javax.swing.Action;

import feature.font.FontType;

import trader.common.tag.ActionTag;

/**
 * A rounded button that is enabled only while trading is; subclasses say when that is. The
 * state is taken each time the button is shown and before each click.
 */
public class ConditionalButton extends RoundedButton
{
    public ConditionalButton(Action action, ActionTag tag, FontType fontType)
    {
        super(action, fontType);
        setText(tag.getText());
    }

    protected boolean isTradingEnabled()
    {
        return true;
    }

    @Override
    public void addNotify()
    {
        super.addNotify();
        setEnabled(isTradingEnabled());
    }

    @Override
    protected void fireActionPerformed(java.awt.event.ActionEvent event)
    {
        setEnabled(isTradingEnabled());
        if (isEnabled())
            super.fireActionPerformed(event);
    }
}
