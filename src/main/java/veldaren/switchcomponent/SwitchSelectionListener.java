package veldaren.switchcomponent;

import jutils.ArString;

/**
 * Hears that the selected codes of a switch changed. The plain listener of a switch panel tells
 * the panel that it was switched.
 */
public class SwitchSelectionListener
{
    private final SwitchPanel m_panel;

    protected SwitchSelectionListener()
    {
        this(null);
    }

    public SwitchSelectionListener(SwitchPanel panel)
    {
        m_panel = panel;
    }

    public void selectionChanged(ArString oldSelected, ArString newSelected)
    {
        if (m_panel != null)
            m_panel.onSwitch();
    }
}
