package trader.common.tag;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A check box with a tag's text, and a tooltip that explains it.
 */
public class TaggedCheckBoxPanel extends JPanel
{
    private final TaggedCheckBox m_checkBox;

    public TaggedCheckBoxPanel(Tag tag, String tip, boolean checked)
    {
        super(new BorderLayout());
        m_checkBox = new TaggedCheckBox(tag);
        m_checkBox.setToolTipText(tip);
        m_checkBox.setSelected(checked);
        setOpaque(false);
        add(m_checkBox, BorderLayout.WEST);
    }

    public TaggedCheckBoxPanel(Tag tag, Tag tip, boolean checked)
    {
        this(tag, tip.getText(), checked);
    }

    public JCheckBox getCheckBox()
    {
        return m_checkBox;
    }

    public boolean isChecked()
    {
        return m_checkBox.isSelected();
    }

    public void setChecked(boolean checked)
    {
        m_checkBox.setSelected(checked);
    }
}
