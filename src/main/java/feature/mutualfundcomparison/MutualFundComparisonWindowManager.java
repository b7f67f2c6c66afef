/*
 * Manages the windows that host the fund comparison panel. It picks the action tag whose name
 * labels the panel, builds tab contexts and panels, and opens or reuses a window slot on demand.
 * showComparison takes a window group and tab policy from the selection event and finds a slot. It
 * then creates a window in an empty slot, or activates the window already there, and brings it
 * visible and to the front. Restoring a saved slot is handed to WindowRestorer. A frame counts as
 * owned when it is a TemplateCache holding a MutualFundComparisonTab.
 */
package feature.mutualfundcomparison;

import java.awt.Dimension;

import jclient.ClientFrame;
import jclient.MarketDataContract;
import jclient.AppContext;

import jfix.UserProfile;

import pelbetec.selection.SelectionEvent;

import belvalio.WindowGroup;

import trader.common.SecondaryWindowSlot;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.constrained.ConstrainedWindowManager;
import trader.tab.PanelPlacement;
import trader.tab.TabPolicy;
import trader.tab.TemplateCache;

public class MutualFundComparisonWindowManager extends ConstrainedWindowManager {
	public static ActionTag getDefaultTag() {
		// The user profile is read only once the app context is initialized. Before that, or when
		// there is no profile, the regular tag is used.
		UserProfile profile = AppContext.isInitialized() ? getClient().getUserProfile() : null;
		
		// Alternate mode selects the alternate tag, so getContractPanelName changes with the
		// user's mode.
		return  (profile != null) && profile.isAlternateMode() ? 
						TimeTagLabels.FUND_COMPARISON_ALT : TimeTagLabels.FUND_COMPARISON;
	}
	
	@Override
	protected ActionTag getTag() {
		return getDefaultTag();
	}

	@Override
	public String getContractPanelName() {
		return getTag().getName();
	}

	@Override
	protected boolean isRestricted() {
		return false;
	}

	@Override
	public void restoreSlot(int slotId, boolean bSynchedToTicker) {
		// bSynchedToTicker plays no part here. Every restore goes through WindowRestorer with the
		// current panel name.
		restoreWindow(slotId, getContractPanelName(), new WindowRestorer(this));
	}
	
	/**
	 * Fills an existing template. A new tab context builds the panel, which is placed in the main
	 * area, and the template takes the panel's context name. Layout is completed only after the
	 * panel has been added.
	 */
	protected void initTab(TemplateCache template, MutualFundComparisonContent mutualFundContent) {
		//Attach the comparison to tab!
		MutualFundTabContext tabContext = new MutualFundTabContext(mutualFundContent);
		MutualFundComparisonTab comparison = tabContext.getContractPanel();
		
		template.addPanel(comparison, PanelPlacement.MAIN);
		
		template.setContextName(comparison.getContextName());
        template.completeLayout();
	}

	@Override
	protected boolean ownsFrame(ClientFrame frame) {
		if(frame instanceof TemplateCache == false) {
			return false;
		}
		return ((TemplateCache)frame).hasPanel(MutualFundComparisonTab.class);
	}

	public void showComparison(final MarketDataContract contract, final SelectionEvent selectionEvent) {	
		WindowGroup windowGroup = null;
		
		// With no selection event, or an event that carries no group, the window goes to
		// GROUP_NONE.
		if(selectionEvent == null) {
			windowGroup = WindowGroup.GROUP_NONE;
		} else {
	        windowGroup = selectionEvent.getWindowGroup();	
	        
			if(windowGroup != null) {
				windowGroup = selectionEvent.getWindowGroup();
			} else {
				windowGroup = WindowGroup.GROUP_NONE;
			}	
		}
		
		final WindowGroup targetGroup = windowGroup;
        final TabPolicy tabPolicy; 
        
		if(selectionEvent == null) {
			tabPolicy = TabPolicy.DEFAULT;
		} else {
			tabPolicy = selectionEvent.getTabPolicy();	
		}	
		
        SecondaryWindowSlot slot  =findSlot(targetGroup, null, tabPolicy);				
		
		// When no slot is available, nothing is shown.
		if(slot == null) {
			return;
		}			
		
		TemplateCache template = null;
		// An empty slot gets a new window tagged with the target group. An occupied slot's window
		// is cast to TemplateCache and activated through the tab policy without taking focus.
		if(slot.isEmpty()) {
			 template = createTab(tabPolicy, slot, contract);
			template.setWindowGroup(targetGroup);				
		} else {
			 template = (TemplateCache)slot.getWindow();
			tabPolicy.activate(template, false);	
		}	
        
        if(template.isVisible() == false) {
        	template.setVisible(true);
        }		
        
        template.toFront();
	}

	private TemplateCache createTab(TabPolicy tabPolicy, SecondaryWindowSlot slot, MarketDataContract contract) {
		// Each new window gets a fresh content object that carries the contract.
		MutualFundComparisonContent content = new MutualFundComparisonContent();
		content.setContract(contract);
		
        MutualFundTabContext tabContext = new MutualFundTabContext(content);
		MutualFundComparisonTab comparison = tabContext.getContractPanel();
		
        // The window opens at 700 by 800, and its listener receives the tab policy used to open
        // it.
        return createWindow(slot, getContractPanelName(), comparison, 
				new ComparisonWindowListener(this, tabPolicy), null,
                new Dimension(700, 800));
	}	
}
