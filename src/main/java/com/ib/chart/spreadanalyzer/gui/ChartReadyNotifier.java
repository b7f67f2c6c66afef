package com.ib.chart.spreadanalyzer.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Runs the tasks that wait for a chart to be ready, on the event thread: those queued before it
 * is, once it is, and later ones at once.
 */
public class ChartReadyNotifier {
    private final List<Runnable> m_waiting = new ArrayList<Runnable>();
    private boolean m_ready;

    public void whenReady(Runnable task) {
        synchronized (m_waiting) {
            if (!m_ready) {
                m_waiting.add(task);
                return;
            }
        }
        SwingUtilities.invokeLater(task);
    }

    public void notifyReady() {
        List<Runnable> tasks;
        synchronized (m_waiting) {
            m_ready = true;
            tasks = new ArrayList<Runnable>(m_waiting);
            m_waiting.clear();
        }
        for (Runnable task : tasks) {
            SwingUtilities.invokeLater(task);
        }
    }
}
