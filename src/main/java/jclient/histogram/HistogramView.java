package jclient.histogram;

import feature.font.FontType;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.Timer;

import cybezo.ScanHistogramView;

import scanner.histogram.ScanHistogramResponse;
import scanner.sidecar.vehicle.RangeValue;
import scanner.sidecar.vehicle.SidecarVehicle;
import scanner.sidecar.vehicle.ValueKeyHandler;

/**
 * Draws the bins of a histogram as bars between its bounds, with the selected range shaded.
 * Dragging over the bars selects a range, which goes to the range control once the mouse has
 * rested for the handler's delay; the handler's key selects the whole histogram.
 */
class HistogramView implements ScanHistogramView {
    private final SidecarVehicle m_sidecar = new SidecarVehicle();

    private final ValueKeyHandler m_model;

    private final Color m_barColor;

    private final boolean m_showRange;

    private final List<Integer> m_counts = new ArrayList<Integer>();

    private double m_lower = Double.NaN;

    private double m_upper = Double.NaN;

    private double m_dragStart = Double.NaN;

    private double m_dragEnd = Double.NaN;

    private final Timer m_timer;

    private final JComponent m_view = new JComponent() {
        @Override
        protected void paintComponent(Graphics g) {
            paintHistogram(g);
        }
    };

    HistogramView(ValueKeyHandler model, FontType font, Color barColor, boolean showRange) {
        m_model = model;
        m_barColor = barColor;
        m_showRange = showRange;
        m_view.setFont(font.font());
        m_view.setFocusable(true);
        m_timer = new Timer(model.getKeyDelay(), new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                m_sidecar.select(m_dragStart, m_dragEnd);
            }
        });
        m_timer.setRepeats(false);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (m_model.isEnabled() && hasBins()) {
                    m_dragStart = toValue(e.getX());
                    m_dragEnd = m_dragStart;
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (!Double.isNaN(m_dragStart)) {
                    m_dragEnd = toValue(e.getX());
                    m_view.repaint();
                    m_timer.restart();
                }
            }
        };
        m_view.addMouseListener(mouse);
        m_view.addMouseMotionListener(mouse);
        m_view.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == m_model.getKeyCode() && m_model.isEnabled() && hasBins()) {
                    m_sidecar.select(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
                    m_view.repaint();
                }
            }
        });
    }

    @Override
    public SidecarVehicle getSidecar() {
        return m_sidecar;
    }

    @Override
    public JComponent getView() {
        return m_view;
    }

    @Override
    public void onHistogramResponse(ScanHistogramResponse response) {
        m_counts.clear();
        m_counts.addAll(response.getCounts());
        m_lower = response.getLowerBound();
        m_upper = response.getUpperBound();
        m_view.repaint();
    }

    @Override
    public void close() {
        m_timer.stop();
        m_counts.clear();
        m_dragStart = Double.NaN;
        m_view.repaint();
    }

    private boolean hasBins() {
        return !m_counts.isEmpty() && m_upper > m_lower;
    }

    private double toValue(int x) {
        double share = Math.max(0, Math.min(1, x / (double) Math.max(1, m_view.getWidth())));
        return m_lower + share * (m_upper - m_lower);
    }

    private int toX(double value) {
        double share = (Math.max(m_lower, Math.min(m_upper, value)) - m_lower) / (m_upper - m_lower);
        return (int) Math.round(share * m_view.getWidth());
    }

    private void paintHistogram(Graphics g) {
        if (!hasBins()) {
            return;
        }
        int width = m_view.getWidth();
        int height = m_view.getHeight() - g.getFontMetrics().getHeight();
        int max = 1;
        for (Integer count : m_counts) {
            max = Math.max(max, count.intValue());
        }
        if (m_showRange) {
            RangeValue range = m_sidecar.getState().getRange();
            int from = toX(m_timer.isRunning() ? Math.min(m_dragStart, m_dragEnd) : range.getMin());
            int to = toX(m_timer.isRunning() ? Math.max(m_dragStart, m_dragEnd) : range.getMax());
            g.setColor(m_view.getBackground() == null ? Color.LIGHT_GRAY : m_view.getBackground().darker());
            g.fillRect(from, 0, Math.max(1, to - from), height);
        }
        g.setColor(m_barColor);
        int bins = m_counts.size();
        for (int i = 0; i < bins; i++) {
            int x = i * width / bins;
            int barHeight = m_counts.get(i).intValue() * height / max;
            g.fillRect(x, height - barHeight, Math.max(1, (i + 1) * width / bins - x - 1), barHeight);
        }
        g.setColor(m_view.getForeground());
        int baseline = m_view.getHeight() - g.getFontMetrics().getDescent();
        g.drawString(m_model.getKeyListener().format(m_lower), 0, baseline);
        String upper = m_model.getKeyListener().format(m_upper);
        g.drawString(upper, width - g.getFontMetrics().stringWidth(upper), baseline);
    }
}
