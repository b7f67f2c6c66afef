package trader.option.gui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

/**
 * The chart menus of an option chain panel, which a ticker popup opened on the chain shows among
 * its items.
 */
public class ChartSupport {
    private final List<JComponent> m_chartMenus = new CopyOnWriteArrayList<JComponent>();

    public List<JComponent> getChartMenus() {
        return m_chartMenus;
    }
}
