package jclient.popup;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import feature.combo.roll.RollFeature;

import jclient.MarketDataContract;

import jtable.basic.BasicTablePanel;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;

/**
 * The menu of a roll: one entry for each selected position that has a contract to roll into,
 * which names that contract and starts the roll.
 */
public class RollPopup {

    public void show(JComponent component, Selection selection) {
        JPopupMenu menu = new JPopupMenu();
        SelectedItem[] items = selection == null ? null : selection.getItems();
        if (items != null) {
            for (final SelectedItem item : items) {
                final MarketDataContract target = item.getRollData() == null ? null : RollFeature.getRollTarget(item.getRollData());
                if (target == null) {
                    continue;
                }
                JMenuItem entry = new JMenuItem("Roll " + item.getContract().getSymbol() + " into " + target.getDescription());
                entry.addActionListener(e -> RollFeature.getInstance().showRoll(item.getContract(), tableOf(component), item.getRowContext()));
                menu.add(entry);
            }
        }
        if (menu.getComponentCount() > 0) {
            menu.show(component, 0, component.getHeight());
        }
    }

    private static Component tableOf(JComponent component) {
        Component table = component instanceof BasicTablePanel ? component
                : SwingUtilities.getAncestorOfClass(BasicTablePanel.class, component);
        return table != null ? table : component;
    }
}
