package feature.probabilitylab.gui;

import com.ib.chart.probabilitylab.gui.ProbabilityChartPanel;

import feature.probabilitylab.ProbabilityLabChartContent;
import feature.probabilitylab.model.PdfSessionState;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The chart part of a probability lab window: the saved content it shows and the session state it
 * follows, whose strategy's density it draws. The details of the state are shown in its detail
 * panel.
 */
public class ProbabilityLabChart extends JPanel {

    private final ProbabilityLabChartContent m_content;
    private final PdfSessionState m_state;
    private final ProbLabDetailPanel m_detailPanel;

    public ProbabilityLabChart(ProbabilityLabChartContent content) {
        super(new BorderLayout());
        m_content = content;
        m_state = new PdfSessionState(content);
        m_detailPanel = new ProbLabDetailPanel(m_state);
        add(new ProbabilityChartPanel(m_state), BorderLayout.CENTER);
        add(m_detailPanel, BorderLayout.SOUTH);
    }

    public ProbabilityLabChartContent getChartContent() {
        return m_content;
    }

    /** The lab's options: the saved content, which keeps them. */
    public ProbabilityLabChartContent getOptions() {
        return m_content;
    }

    public PdfSessionState getSessionState() {
        return m_state;
    }

    public PdfSessionState getEventSource() {
        return m_state;
    }

    public PdfSessionState getModel() {
        return m_state;
    }

    public ProbLabDetailPanel getDetailPanel() {
        return m_detailPanel;
    }
}
