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
import trader.common.tag.ActionTag;

/**
 * Buy variant that marks the order as a solicitation cross.
 */
public class BuySolicitationAction extends BuyAction implements CrossOrderAction {
    private static final ActionTag TAG = new ActionTag("BUY_SOLICITATION");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(BuySolicitationAction.class, TAG);

    @Override
    public String getDisplayName() {
        return TAG.getText();
    }

    @Override
    public String getLabelFor(Selection selection) {
        return getDisplayName();
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void onActivate(AppContext appContext, Component component) throws ActionException {
        // The cross type has to be set before the base activation, or the order goes out without
        // it.
        applyCrossType();
        super.onActivate(appContext, component);
    }

    @Override
    public void applyCrossType() {
        CrossTypeApplier.apply(getOrder(), FixCrossType.SOLICITATION);
    }

    @Override
    public boolean isVisibleFor(Selection selection) {
        Context context = selection.getContext();
        return context.canCreateOrders()
            && context != Context.BLOTTER_ORDERS_PANEL
            && SelectionGroups.matches(selection.getItems(), SelectionRules.TRADABLE)
            && getConfig().isSolicitationAllowed()
            && getConfig().getFeatures().isEnabled(FeatureKey.CROSS_ORDERS)
            && (!CrossType.requiresPermission() || getConfig().getPermissions().canCross());
    }

    @Override
    public boolean isEnabledFor(Selection selection) {
        return isVisibleFor(selection);
    }
}
