package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.BacktestingToolTemplateProxy;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jutils.ErrorLog;

/**
 * The head of the strategy sidecar: the name of the template, with its description as tooltip,
 * and a line for notices about it.
 */
public class HeaderPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JLabel m_title = new JLabel();
    private final JLabel m_message = new JLabel();

    public HeaderPanel(BacktestingToolSidecar sidecar, BacktestingToolTemplateProxy templateProxy) {
        super(new BorderLayout());
        setOpaque(false);
        m_message.setVisible(false);
        add(m_title, BorderLayout.NORTH);
        add(m_message, BorderLayout.SOUTH);
        applyTemplate(templateProxy.getTemplate());
    }

    public void applyTemplate(BacktestingToolTemplate template) {
        m_title.setText(template == null || template.getName() == null ? ErrorLog.EMPTY : template.getName());
        m_title.setToolTipText(template == null ? null : template.getDescription());
    }

    /**
     * Shows the notice under the name; an empty one hides the line.
     */
    public void showMessage(String message) {
        m_message.setText(message);
        m_message.setVisible(ErrorLog.isNotEmpty(message));
        revalidate();
        repaint();
    }
}
