package feature.configure;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows a page of settings panels in a scroll pane.
 */
public class SettingsPane extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JScrollPane scrollPane;

    public SettingsPane(Component content) {
        super(new BorderLayout());
        scrollPane = new JScrollPane(content);
        add(scrollPane, BorderLayout.CENTER);
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }
}
