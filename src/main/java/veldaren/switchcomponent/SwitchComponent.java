package veldaren.switchcomponent;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A switch that shows one chosen option.
 */
public class SwitchComponent extends JPanel
{
    public static final Font DEFAULT_FONT = SwitchFonts.DEFAULT_FONT;
    public static final Font CJK_FONT = SwitchFonts.CJK_FONT;

    private final JLabel m_label = new JLabel();
    private SwitchOption m_value;

    public SwitchComponent()
    {
        super(new BorderLayout());
        setOpaque(false);
        add(m_label, BorderLayout.CENTER);
    }

    public SwitchOption getModelValue()
    {
        return m_value;
    }

    public void setModelValue(SwitchOption value)
    {
        m_value = value;
        m_label.setText(value == null ? "" : value.getText());
    }
}
