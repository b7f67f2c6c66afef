/*
 * Asks the page notifier to cut the selected rows, wrapping the triggering event and this action
 * in a CancelEvent. The action reports the CUT cancel tag, is always visible, and is available
 * only where the selection's context allows cutting a row.
 */
package pelbetec;

import java.awt.Component;
import java.util.EventObject;

import jclient.ApplicationMode;
import jclient.CancelEvent;
import jclient.CancelSource$CancelTag;
import jclient.Cancellable;
import jclient.AppContext;

import ji18n.Language;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import jutils.ErrorLog;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;

/**
 * Cuts the selected row(s).
 */
public class PageEditCut extends HotkeyAction implements SelectionFilter, Cancellable {
	private static final long serialVersionUID = 1L;
	public static final String NAME_KEY = "PageTickerEditCut";//$NON-NLS-1$
	public static final ActionDescriptor CUT_ACTION = new ActionDescriptor(PageEditCut.class,TimeTagLabels.EDIT_CUT_ACTION);

    @Override
    public String getTitle() {
        return Language.getString(NAME_KEY);
    }

    @Override
    public SelectorFeature getSelector() {
        return FeatureKey.EDIT;
    }

    @Override
    public CancelSource$CancelTag getCancelTag() {
        return CancelSource$CancelTag.CUT;
    }

    public PageEditCut() {
        super(NAME_KEY, TimeTagLabels.EDIT_CUT_KEY, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void takeAction(AppContext cm, Component comp) {
        // This overload has no triggering event. It logs a warning unless logging is silent, then
        // delegates to the three-argument form with a null source.
        if(!ErrorLog.isSilent()){
            ErrorLog.warn("takeAction without EventObject called on PageEditCut"); //$NON-NLS-1$
        }
        takeAction(cm, comp, null);
    }

    @Override
    public void takeAction(AppContext cm, Component comp, EventObject source) {
    	// The event carries the source, which may be null, and this action as the Cancellable,
    	// whose getCancelTag returns CUT.
    	cm.getPageNotifier().cut(new CancelEvent(source, this));
    }

    @Override
    public boolean isVisibleFor(Selection selection) {
        return true;
    }

    @Override
    public boolean isAvailableFor(Selection selection) {
        // Availability depends only on the context's canCutRow. The selection's items are not
        // inspected.
        return selection.getContext().canCutRow();
    }
}
