package jclicktrader;

import javax.swing.JFrame;

import pelbetec.selection.Selection;

import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;

/**
 * The click trader window entry: one window that trades by clicking prices.
 */
public class ClickTraderManager extends BaseWindowPanel {
    private ClickTraderManagerWindow m_window;

    public ClickTraderManager() {
        super("Click Trader");
    }

    @Override
    public Hibernatable getComponent() {
        return m_window;
    }

    /** Opens the window, made on first use, and brings it to the front. */
    @Override
    public void show(Selection sel) {
        if (m_window == null) {
            m_window = new ClickTraderManagerWindow();
        }
        m_window.setVisible(true);
        m_window.toFront();
    }

    /** The window of the Click Trader. */
    private final class ClickTraderManagerWindow extends JFrame implements Hibernatable {
        private static final long serialVersionUID = 1L;

        ClickTraderManagerWindow() {
            setTitle(ClickTraderManager.this.getTitle());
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
