package jclient.action.ui2menu;

import java.awt.KeyboardFocusManager;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ixnorel.multichart.MultiChart;
import ixnorel.multichart.MultiChartsDialog;

import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

/**
 * The MultiCharts entry of a menu: it opens the MultiCharts dialog and is shown while MultiCharts
 * can run on this machine.
 */
public class MultiChartMenuTracker {
    private final JMenuItem m_item;

    public MultiChartMenuTracker(JPopupMenu menu) {
        m_item = new JMenuItem(TimeTagLabels.MULTICHARTS_LINK.getLabel(), ActionKeys.MULTICHARTS_ICON.getIcon());
        m_item.addActionListener(e -> new MultiChartsDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow()).setVisible(true));
        menu.add(m_item);
        refresh();
    }

    public void refresh() {
        m_item.setVisible(MultiChart.isAvailable());
    }
}
