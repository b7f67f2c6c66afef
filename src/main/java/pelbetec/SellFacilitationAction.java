/*
 * Sell action that sends a facilitation cross order. onActivate applies the FACILITATION cross
 * type to the order before the inherited sell activation runs. Visibility and enablement share the
 * same conditions: the context can create orders and is not the blotter orders panel, the
 * selection matches SELL_FACILITATION, facilitation is available and allowed, cross orders are
 * enabled, and cross permission is held when required. The label switches between two texts on a
 * config flag.
 */
package pelbetec;

import norrivio.attribs.CrossType;
import norrivio.attribs.cross.CrossTypeApplier;

import java.awt.Component;

import feature.selector.FeatureKey;

import jclient.AppContext;

import jfix.FixCrossType;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import trader.common.action.ActionDescriptor;
import trader.common.tag.GlobalResorces;

public class SellFacilitationAction extends SellAction
    implements CrossOrderAction {

    public static final ActionDescriptor MENU_FACTORY = new trader.common.action.ActionDescriptor( SellFacilitationAction.class, GlobalResorces.SELL_FACILITATION);    


    @Override
    public String getDisplayName() {
        return getConfig().isFacilitationLabelShown() ? GlobalResorces.SELL_FACILITATION.getDisplayText() : GlobalResorces.SELL_FACILITATION_ALTERNATE.getDisplayText();
    }

    @Override
    public String getLabelFor( Selection selection) {
        return getDisplayName();
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void onActivate( AppContext appContext,  Component component) throws ActionException {
        // The cross type is applied first, so the order that SellAction's activation handles
        // already carries it. It is applied again to the order from getOrder on every activation.
        applyCrossType();
        super.onActivate(appContext, component);
    }

    @Override
    public void applyCrossType() {
        CrossTypeApplier.apply(getOrder(), FixCrossType.FACILITATION);
    }
    
    @Override
    public boolean isVisibleFor( Selection selection) {
        Context context =  selection.getContext();

        // Unlike the solicitation action, this also requires CrossType.isFacilitationAvailable on
        // top of the config flag.
        return
            context.canCreateOrders()
             &&
                context != Context.BLOTTER_ORDERS_PANEL
            && SelectionGroups.matches(selection.getItems(), SelectionRules.SELL_FACILITATION)
            && CrossType.isFacilitationAvailable()
            && getConfig().isFacilitationAllowed()
           && getConfig().getFeatures().isEnabled(FeatureKey.CROSS_ORDERS)
           // the cross permission is only checked when the cross type asks for it
           && (!CrossType.requiresPermission() || getConfig().getPermissions().canCross());
    }

    @Override
    public boolean isEnabledFor( Selection selection) {
        // Delegates to isVisibleFor, so a visible item is never shown disabled.
        return isVisibleFor(selection);
    }
}
