package jclient;

import java.awt.BorderLayout;

import feature.probabilitylab.ProbLabSettings;
import feature.probabilitylab.ProbabilityLabChartContent;
import feature.probabilitylab.ProbabilityLabWindowTab;

import pelbetec.selection.Selection;

import veldaren.wintab.TabPanel;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;

/**
 * The probability lab window: a frame that shows one probability lab tab, made on first show and
 * restored into the secondary slot that it was opened in.
 */
public class ProbLabWindow extends BaseWindowPanel {
    private final SecondaryWindowSlot m_slot;
    private final ProbLabSettings m_settings;
    private LabFrame m_frame;

    public ProbLabWindow(AppContext app, SecondaryWindowSlot slot, ProbLabSettings settings) {
        super(app, "Probability Lab");
        m_slot = slot;
        m_settings = settings;
    }

    public ProbLabSettings getSettings() {
        return m_settings;
    }

    @Override
    public Hibernatable getComponent() {
        return m_frame;
    }

    @Override
    public SecondaryWindowSlot getWindowConfiguration() {
        return m_slot;
    }

    /** Opens the window, made with a new lab tab on first use, and brings it to the front. */
    @Override
    public void show(Selection sel) {
        if (m_frame == null) {
            m_frame = new LabFrame(new ProbabilityLabWindowTab(new ProbabilityLabChartContent()));
        }
        m_frame.setVisible(true);
        m_frame.toFront();
    }

    /** The frame of the lab: the tab's panel, with the lab's controls and chart below its editor. */
    private final class LabFrame extends ClientFrame implements Hibernatable {
        private static final long serialVersionUID = 1L;

        LabFrame(ProbabilityLabWindowTab tab) {
            super(ProbLabWindow.this.getTitle(), null);
            TabPanel panel = tab.getChartPanel();
            panel.add(tab.getContractPanel(), BorderLayout.CENTER);
            getContentPane().add(panel, BorderLayout.CENTER);
        }

        @Override
        public void prepareToHibernate(boolean hibernate) {
            if (hibernate) {
                storeState();
            }
        }

        @Override
        public void checkObservers() {
        }

        @Override
        public void goPink(boolean isPink) {
        }

        @Override
        public void destroyWindow(boolean quitting) {
            dispose();
            m_frame = null;
        }
    }
}
