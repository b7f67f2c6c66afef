package veldaren.switchcomponent;

import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * The button of one option of a switch; it is pressed while its option is selected.
 */
public class SwitchButton extends JToggleButton
{
    private final SwitchOption m_option;

    public SwitchButton(SwitchOption option, SwitchStyle style)
    {
        super(option.getText(), option.isSelected());
        m_option = option;
        setToolTipText(option.getTooltip());
        setFocusable(false);
    }

    public SwitchOption getOption()
    {
        return m_option;
    }

    /**
     * Adds a listener that hears each click of the button.
     */
    public void addSwitchListener(ActionListener listener)
    {
        addActionListener(listener);
    }
}
