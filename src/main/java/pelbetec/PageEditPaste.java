/*
 * Triggers the ticker paste on the notifier obtained from the app context. Both visibility and
 * availability rest on canPaste, which asks PageNotifier whether the current page model can accept
 * a paste. Availability also requires the context to allow ticker pasting, and that combined value
 * is passed through SelectionGroups.checkAvailability before being returned.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.PageNotifier;
import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;

/**
 * Pastes row(s) by calling {@linkplain PageNotifier#onPageTickerEditPaste()}
 */
public class PageEditPaste extends HotkeyAction implements SelectionFilter {
	private static final long serialVersionUID = 1L;
    public static final ActionDescriptor PASTE_ACTION = new ActionDescriptor(PageEditPaste.class,TimeTagLabels.EDIT_PASTE_ACTION);

    @Override
    public String getTitle() {
        return TimeTagLabels.EDIT_PASTE.getLabel();
    }

    @Override
    public SelectorFeature getSelector() {
        return FeatureKey.EDIT;
    }

    public PageEditPaste() {
        super(TimeTagLabels.EDIT_PASTE, TimeTagLabels.EDIT_PASTE_KEY, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void takeAction(AppContext cm, Component comp) {
		PageNotifier pageNotifier = cm.getPageNotifier();
		pageNotifier.onPageTickerEditPaste();
    }

    @Override
    public boolean isVisibleFor(Selection selection) {
        return canPaste();
    }

    @Override
    public boolean isAvailableFor(Selection selection) {
        // Example: if a paste is possible but the context rejects ticker pastes, enabled is false,
        // and checkAvailability decides the result starting from that false value.
        boolean enabled = canPaste() && selection.getContext().canPasteTicker();
        return SelectionGroups.checkAvailability(this, enabled, selection);
    }

	/**
	 * The page model is read from the app context on every call rather than cached.
	 */
	private boolean canPaste() {
		return PageNotifier.canPaste(getAppContext().getPageModel());
	}
}
