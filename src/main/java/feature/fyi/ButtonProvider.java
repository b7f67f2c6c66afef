package feature.fyi;

import javax.swing.JButton;

import trader.common.tag.TimeTagLabels;

/**
 * Makes the FYI settings buttons: the sidecar's own, made once, and one for each notification.
 */
class ButtonProvider {
    private JButton m_button;

    /** The sidecar's button, made on first use; null when there is none. */
    JButton getButton() {
        if (m_button == null) {
            m_button = createButton();
        }
        return m_button;
    }

    JButton createButton() {
        JButton button = new JButton(TimeTagLabels.SETTINGS.getText());
        button.setOpaque(false);
        button.setFocusable(false);
        return button;
    }
}
