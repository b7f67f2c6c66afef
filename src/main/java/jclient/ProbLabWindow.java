package jclient;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import elrelin.SecDef;

import jutils.ErrorLog;

import feature.probabilitylab.ProbLabSettings;
import feature.probabilitylab.ProbabilityLabChartContent;
import feature.probabilitylab.ProbabilityLabWindowTab;

import pelbetec.selection.Selection;

import veldaren.wintab.TabPanel;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;
import trader.tab.TabFrame;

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

    /** Opens the window, as show does, with the lab on the contract. */
    public void showContract(MarketDataContract contract) {
        show(null);
        m_frame.m_tab.getContextTransferHandler().selectPosition(contract);
    }

    /**
     * The frame of the lab: the tab's panel, with the lab's controls and chart below its editor. A
     * symbol entered in the editor is looked up, and its first contract goes to the lab.
     */
    private final class LabFrame extends TabFrame implements Hibernatable {
        private static final long serialVersionUID = 1L;

        private final ProbabilityLabWindowTab m_tab;

        LabFrame(ProbabilityLabWindowTab tab) {
            super(ProbLabWindow.this.getTitle());
            m_tab = tab;
            TabPanel panel = tab.getChartPanel();
            panel.add(tab.getContractPanel(), BorderLayout.CENTER);
            getContentPane().add(panel, BorderLayout.CENTER);
            panel.getComboBox().addEnterListener(e -> lookUp(String.valueOf(panel.getComboBox().getEditor().getItem()).trim()));
        }

        private void lookUp(String symbol) {
            if (symbol.isEmpty()) {
                return;
            }
            final AppContext context = getApp();
            context.send(this, symbol.toUpperCase(), symbol, event -> {
                SecDef found = event.getResults().isEmpty() ? null : event.getResults().get(0);
                final MarketDataContract contract = found != null ? context.contractFactory().create(found) : null;
                if (contract != null) {
                    SwingUtilities.invokeLater(() -> m_tab.getContextTransferHandler().selectPosition(contract));
                } else {
                    ErrorLog.showError(this, "No contract found for " + symbol.toUpperCase(), JOptionPane.ERROR_MESSAGE, true);
                }
            });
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
