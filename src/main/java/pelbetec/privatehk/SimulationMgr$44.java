package pelbetec.privatehk;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import feature.performance.portfolio.PortfolioCalculator;

import jclient.AppContext;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

/**
 * Builds a portfolio from the positions that the user types, one "contract-id quantity price" a
 * line, and logs the risk figures that its calculation reports.
 */
class SimulationMgr$44 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;
    private PortfolioCalculator m_calculator;

    SimulationMgr$44(HotkeyPanelHelper outer) {
        super("Simulate portfolio performance");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        String text = JOptionPane.showInputDialog(component, "Positions (contract-id quantity price, one a line)");
        if (text == null) {
            return;
        }
        Map<Integer, Integer> quantities = new HashMap<Integer, Integer>();
        Map<Integer, Double> prices = new HashMap<Integer, Double>();
        ArConidExchangePair pairs = new ArConidExchangePair();
        for (String line : text.split("[\\n;]")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 3) {
                continue;
            }
            try {
                Integer conid = Integer.valueOf(parts[0]);
                quantities.put(conid, Integer.valueOf(parts[1]));
                prices.put(conid, Double.valueOf(parts[2]));
                pairs.add(new ConidExchangePair(conid.intValue(), ConidExchangePair.ANY_EXCHANGE));
            } catch (NumberFormatException e) {
                log().write("Skipped: " + line.trim());
            }
        }
        if (m_calculator != null) {
            m_calculator.destroy();
        }
        m_calculator = new PortfolioCalculator();
        m_calculator.addListener(new PerformanceEventLogger(this));
        m_calculator.init();
        m_calculator.setActive(true);
        app.getServices().requestContracts(pairs, new PositionBatchHandler(this, quantities, prices, m_calculator));
    }
}
