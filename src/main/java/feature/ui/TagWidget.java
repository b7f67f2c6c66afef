package feature.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;

import trader.common.tag.ActionTag;

/**
 * A folding section whose header shows a summary of its content beside its title.
 */
public class TagWidget extends CollapsiblePanel {
    private static final long serialVersionUID = 1L;

    private final JLabel m_value = new JLabel();

    public TagWidget(ActionTag title, boolean expanded, Component body) {
        super(title, expanded, body);
        getHeader().add(m_value, BorderLayout.EAST);
    }

    public JLabel getLabel() {
        return getTitleLabel();
    }

    public JLabel getValueLabel() {
        return m_value;
    }

    public Component getBody() {
        return getContent();
    }

    public void setSummary(String summary) {
        m_value.setText(summary);
    }
}
