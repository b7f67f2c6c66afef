package veldaren.switchcomponent;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A panel that shows a switch: its model, the style that decorates its buttons, and the row of
 * buttons. Subclasses may lay the buttons out themselves.
 */
public class SwitchPanel extends JPanel
{
    private final SwitchStyle m_style;
    private SwitchModel m_model;
    private JSwitch m_switcher;

    public SwitchPanel(SwitchStyle style)
    {
        super(new BorderLayout());
        setOpaque(false);
        m_style = style;
    }

    public SwitchPanel(SwitchModel model, SwitchStyle style)
    {
        this(style);
        setOptions(model);
    }

    /**
     * Shows the options; options that are no model get a single-choice model of their own.
     */
    protected void setOptions(SwitchOptionList options)
    {
        SwitchModel model;
        if (options instanceof SwitchModel) {
            model = (SwitchModel) options;
        }
        else {
            model = new SwitchModel(true);
            for (int i = 0; i < options.size(); i++)
                model.addOption(options.get(i));
        }
        model.setStyle(m_style);
        m_model = model;
        if (m_switcher != null)
            remove(m_switcher);
        m_switcher = new JSwitch(model);
        if (getLayout() instanceof BorderLayout)
            add(m_switcher, BorderLayout.CENTER);
        revalidate();
    }

    public SwitchModel getModel()
    {
        return m_model;
    }

    public SwitchModel getSelectionModel()
    {
        return m_model;
    }

    /**
     * The style, which decorates the buttons of the switch.
     */
    public SwitchStyle getButtonFactory()
    {
        return m_style;
    }

    public JSwitch getSwitcher()
    {
        return m_switcher;
    }

    /**
     * Called when the switch was switched.
     */
    protected void onSwitch()
    {
    }
}
