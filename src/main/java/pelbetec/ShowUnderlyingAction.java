/*
 * Offers the show-underlying action in trading mode only when the current selection fits the
 * underlying rules. The selection is tested against one shared UnderlyingFilter instance held
 * statically, and selectability and applicability use the same test. Running the action schedules
 * a ShowUnderlyingTask for the focused component. Other classes in the package can reach the same
 * rules through getUnderlyingFilter.
 */
package pelbetec;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionRules;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

public class ShowUnderlyingAction extends HotkeyAction implements SelectionFilter {
    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(ShowUnderlyingAction.class, TimeTagLabels.SHOW_UNDERLYING);
    
    private static final long serialVersionUID = 1L;

    public static final String getActionKey() {
        return TimeTagLabels.SHOW_UNDERLYING.getKey();
    }
    
    @Override
    public String getMenuText() {
        return TimeTagLabels.SHOW_UNDERLYING.getText();
    }
    
    @Override
    public SelectorFeature getSelectorFeature() {
        return FeatureKey.SHOW_UNDERLYING;
    }
    
    public ShowUnderlyingAction() {
        super(TimeTagLabels.SHOW_UNDERLYING, true, ApplicationMode.TRADING);
    }
    
    @Override
    public void execute(final AppContext appContext, final Component focusOwner) throws ActionException {
        schedule(focusOwner, new ShowUnderlyingTask(this));
    }
    
    @Override
    public boolean isSelectable(final Selection selection) {
        // Selectability uses the same test as applicability, so the menu never offers the action
        // for a selection it would reject.
        return this.isApplicable(selection);
    }

    @Override
    public boolean isApplicable(final pelbetec.selection.Selection selection) {
        // Only the selection's items are matched against the shared rule set; the selection's
        // origin is not consulted.
        return pelbetec.selection.SelectionGroups.matches(selection.getItems(), ShowUnderlyingAction.underlyingFilter);
    }
    
    static SelectionRules getUnderlyingFilter() {
        return ShowUnderlyingAction.underlyingFilter;
    }
    /**
     * A single rule instance is created when the class is initialized and is shared by every
     * action and by getUnderlyingFilter callers.
     */
    private static final SelectionRules underlyingFilter = new UnderlyingFilter();
}
