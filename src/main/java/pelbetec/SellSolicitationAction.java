/*
 * Sell action that sends a solicitation cross order. onActivate applies the SOLICITATION cross
 * type to the order before the inherited sell activation runs. Visibility and enablement share the
 * same conditions: the context can create orders and is not the blotter orders panel, the
 * selection matches SELL_SOLICITATION, solicitation is allowed in the config, cross orders are
 * enabled, and cross permission is held when required.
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

public class SellSolicitationAction extends SellAction
    implements CrossOrderAction {

    public static final ActionDescriptor MENU_FACTORY = new trader.common.action.ActionDescriptor( SellSolicitationAction.class, GlobalResorces.SELL_SOLICITATION);    

    @Override
    public String getDisplayName() {
        return GlobalResorces.SELL_SOLICITATION.getDisplayText();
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
        // The cross type must be applied before super.onActivate so the order it handles already
        // carries SOLICITATION.
        applyCrossType();
        super.onActivate(appContext, component);
    }

    @Override
    public void applyCrossType() {
        CrossTypeApplier.apply(getOrder(), FixCrossType.SOLICITATION);
    }

    @Override
    public boolean isVisibleFor( Selection selection) {
        Context context;
        // context is assigned in the first test and reused in the second. There is no CrossType
        // availability check here, only the solicitation config flag.
        return
            (context = selection.getContext()).canCreateOrders()
             &&
              context != Context.BLOTTER_ORDERS_PANEL
            && SelectionGroups.matches(selection.getItems(), SelectionRules.SELL_SOLICITATION)
            && getConfig().isSolicitationAllowed()
           && getConfig().getFeatures().isEnabled(FeatureKey.CROSS_ORDERS)
           // the cross permission is only checked when the cross type asks for it
           && (!CrossType.requiresPermission() || getConfig().getPermissions().canCross());
    }

    @Override
    public boolean isEnabledFor( Selection selection) {
        // Same conditions as visibility, so a shown item is never disabled.
        return isVisibleFor(selection);
    }
}
