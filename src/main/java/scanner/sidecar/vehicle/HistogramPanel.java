package scanner.sidecar.vehicle;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import scanner.histogram.ScanHistogramResponse;

/**
 * Shows the histogram of a filter's values, or the message that came instead of it.
 */
class HistogramPanel extends JPanel {
    private final HistogramPane m_pane;

    HistogramPanel(HistogramConfig config) {
        super(new BorderLayout());
        setOpaque(false);
        m_pane = new HistogramPane(config);
        add(m_pane, BorderLayout.CENTER);
    }

    /** Shows the histogram that came. */
    static void showHistogram(HistogramPanel panel, ScanHistogramResponse histogram) {
        panel.m_pane.setActive(true);
        panel.m_pane.showResponse(histogram);
    }
}
