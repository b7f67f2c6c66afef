/*
 * Offers a trading-mode Roll action for exactly one selected contract that the roll feature can
 * handle. Visibility and enablement share one check, canRoll. It tests the roll permission, the
 * contract's instrument type, and that the roll data yields a present roll target. Activation
 * finds the selected items and an enclosing or contained BasicTablePanel, then opens the roll view
 * through the RollFeature instance. The context menu is the shared roll popup.
 */
package pelbetec;

import java.awt.Component;

import javax.swing.JComponent;

import feature.combo.roll.RollFeature;

import elradex.ValueUtils;

import jclient.ApplicationMode;
import jclient.AppContext;
import jclient.popup.PopupManager;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import jtable.basic.BasicTablePanel;

import trader.common.action.ActionDescriptor;
import trader.common.tag.GlobalResorces;

public class RollAction extends HotkeyAction
        implements SelectionFilter, RollCapable {
    public static final ActionDescriptor rollAction = new trader.common.action.ActionDescriptor( RollAction.class, GlobalResorces.ROLL);

    public RollAction() {
        super(GlobalResorces.ROLL, ApplicationMode.TRADING);
    }

    @Override
    public boolean isVisibleFor( Selection selection) {
        return canRoll(selection);
    }

    @Override
    public boolean isEnabledFor( Selection selection) {
        return canRoll(selection);
    }
    
    /**
     * The conditions are joined with && and run left to right. item is assigned inside the third
     * test before the later tests read it, and getRollData is checked for null before it is passed
     * to getRollTarget.
     */
    private boolean canRoll( Selection selection) {
        if(getConfig().getPermissions().canRoll()) {
             SelectedItem[] selectedItems = selection.getItems();
              SelectedItem item;

            return selectedItems != null
                    && selectedItems.length == 1
                    && !jclient.MarketDataContract.isUnsupported((item = selectedItems[0]).getContract())
                    && item.getContract().getInstrumentType().supportsRoll()
                    && !item.getContract().getInstrumentType().isRollExcluded()
                    && item.getRollData() != null
                    && ValueUtils.isPresent(RollFeature.getRollTarget(item.getRollData()));
        }
        return false;
    }

    @Override
    public void onActivate(AppContext appContext,  Component component) {
        SelectedItem[] items = findSelectedItems(component);
        // The table panel is sought first among the component's ancestors, then among its
        // descendants, so activation works from inside the table or from a container around it.
        BasicTablePanel panel = findAncestor( BasicTablePanel.class,  component);
        if(panel == null) panel = findDescendant(BasicTablePanel.class,  component);

        // Does nothing unless exactly one item is found and a panel exists; canRoll is not run
        // again here.
        if(items == null || items.length != 1 || panel == null) return;

        RollFeature.getInstance().showRoll(items[0].getContract(), panel, items[0].getRowContext());
    }
    
    @Override
    public void showContextMenu( JComponent component,  Selection selection) {
        PopupManager.rollPopup.show(component, selection);
    }
}
