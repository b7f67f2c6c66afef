/*
 * Order hotkey action that scales selected working orders by passing a shared ScaleOrdersHandler
 * to processOrders. It is shown only when the SCALE_ORDERS feature is on, the selection holds only
 * orders, and each of them is SUBMITTED or PRE_SUBMITTED. Enablement is left to
 * SelectionGroups.isActionEnabled.
 */
package pelbetec;

import java.awt.Component;

import feature.selector.FeatureKey;

import jclient.AppContext;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;

import jibtypes.OrderState;

import jxmlable.DontObfuscate;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.GlobalResorces;

public class ScaleOrdersAction extends OrderHotkeyAction
    implements DontObfuscate, SelectionFilter {
    
    public static final ActionTag scaleOrdersTag = GlobalResorces.SCALE_ORDERS;    
    public static final ActionDescriptor scaleOrdersAction = new trader.common.action.ActionDescriptor( ScaleOrdersAction.class, scaleOrdersTag);    
    
    private static final SelectedOrderHandler scaleOrdersHandler = new ScaleOrdersHandler();

    public ScaleOrdersAction() {
        super(scaleOrdersTag, scaleOrdersTag);
    }

    @Override
    public String getDisplayName() {
        return scaleOrdersTag.getDisplayText();
    }

    @Override
    public void onActivate( AppContext appContext,  Component component) throws ActionException {
        processOrders( component, scaleOrdersHandler);
    }

    @Override
    public boolean isVisibleFor( Selection selection) {
       SelectedItem[] items = selection.getSelectedItems();
        // The feature flag and the orders-only check run first, so getOrder in the loop is reached
        // only for selections that passed containsOnlyOrders.
        if(!getConfig().getFeatures().isEnabled(FeatureKey.SCALE_ORDERS)
            || !SelectionGroups.containsOnlyOrders(items))
            return false;

        // every selected order has to be in a scalable state
        for(SelectedItem item: items) {
            OrderState state = item.getOrder().getState();
            // A single order in any other state, for example INACTIVE, hides the action for the
            // whole selection.
            if(state != OrderState.SUBMITTED && state != OrderState.PRE_SUBMITTED)
                return false;
        }
        return true;
    }

    @Override
    public boolean isEnabledFor( Selection selection) {
        return SelectionGroups.isActionEnabled(this, true, selection);
    }
}
