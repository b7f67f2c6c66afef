package feature.probabilitylab.gui;

import feature.probabilitylab.model.ChartParams;
import feature.probabilitylab.model.PdfSessionState;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the details of a lab's session state beside its strategy: the price, the marked price and
 * the step.
 */
public class ProbLabDetailPanel extends JPanel {

    private final PdfSessionState m_state;
    private final JLabel m_text = new JLabel();

    public ProbLabDetailPanel(PdfSessionState state) {
        super(new BorderLayout());
        m_state = state;
        add(m_text, BorderLayout.CENTER);
        setOpaque(false);
        refresh();
    }

    /** Shows the state's current parameters. */
    public void refresh() {
        ChartParams params = m_state.getChartParams();
        m_text.setText(params == null ? "" : params.toString());
    }
}
