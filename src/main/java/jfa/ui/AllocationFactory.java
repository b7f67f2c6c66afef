package jfa.ui;

import javax.swing.JFrame;

import jclient.AppContext;

import pelbetec.selection.Selection;

import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;

/**
 * The window entry of the advisor allocations: groups, profiles and models of accounts.
 */
public class AllocationFactory extends BaseWindowPanel {
    private AllocationFactoryWindow m_window;

    public AllocationFactory(AppContext app) {
        super(app, "Allocations");
    }

    @Override
    public Hibernatable getComponent() {
        return m_window;
    }

    /** Opens the window, made on first use, and brings it to the front. */
    @Override
    public void show(Selection sel) {
        if (m_window == null) {
            m_window = new AllocationFactoryWindow();
        }
        m_window.setVisible(true);
        m_window.toFront();
    }

    /** The window of the Allocations. */
    private final class AllocationFactoryWindow extends JFrame implements Hibernatable {
        private static final long serialVersionUID = 1L;

        AllocationFactoryWindow() {
            setTitle(AllocationFactory.this.getTitle());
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
