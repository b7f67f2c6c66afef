package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The panels of a sidecar, one on top of the other: the top one is shown in the holder and
 * follows what it shows; the ones under it wait.
 */
public class PanelStack {
    private final JPanel m_holder;

    private final Deque<ScannerPanel> m_panels = new ArrayDeque<ScannerPanel>();

    public PanelStack(JPanel holder) {
        m_holder = holder;
    }

    /** Shows the panel on top of the others. */
    public void push(ScannerPanel panel) {
        ScannerPanel previous = m_panels.peek();
        if (previous != null) {
            previous.removeListeners();
        }
        m_panels.push(panel);
        m_holder.removeAll();
        m_holder.add(panel, BorderLayout.CENTER);
        panel.addListeners();
        m_holder.revalidate();
        m_holder.repaint();
        Window window = SwingUtilities.getWindowAncestor(m_holder);
        if (window != null) {
            window.pack();
        }
    }

    /** The panel that is shown; null before the first push. */
    public ScannerPanel peek() {
        return m_panels.peek();
    }
}
