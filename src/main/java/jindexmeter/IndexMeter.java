package jindexmeter;

import javax.swing.JFrame;

import pelbetec.selection.Selection;

import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;

/**
 * The index meter window entry: one window that shows how the market indices move.
 */
public class IndexMeter extends BaseWindowPanel {
    private IndexMeterWindow m_window;

    public IndexMeter() {
        super("Index Meter");
    }

    @Override
    public Hibernatable getComponent() {
        return m_window;
    }

    /** Opens the window, made on first use, and brings it to the front. */
    @Override
    public void show(Selection sel) {
        if (m_window == null) {
            m_window = new IndexMeterWindow();
        }
        m_window.setVisible(true);
        m_window.toFront();
    }

    /** The window of the Index Meter. */
    private final class IndexMeterWindow extends JFrame implements Hibernatable {
        private static final long serialVersionUID = 1L;

        IndexMeterWindow() {
            setTitle(IndexMeter.this.getTitle());
            setDefaultCloseOperation(HIDE_ON_CLOSE);
            setSize(400, 300);
        }

        public void checkObservers() {
        }

        public void goPink(boolean goingToBlue) {
        }

        public void prepareToHibernate(boolean hibernate) {
            if (hibernate) {
                setVisible(false);
            }
        }

        public void destroyWindow(boolean forClone) {
            dispose();
            m_window = null;
        }
    }
}
