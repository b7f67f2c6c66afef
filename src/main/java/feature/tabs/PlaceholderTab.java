/*
 * Supplies a tab content with nothing of its own. Only the frame lookup uses the desktop host it
 * is given. Every other query answers with null, false or an empty selection, or does nothing. A
 * caller holding one must therefore cope with a null title, tooltip, model, descriptor, menus,
 * help page and action. It also turns down contracts, detaching, closing, renaming and
 * duplicating.
 */
package feature.tabs;

import feature.desktop.DesktopHost;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.Contract;

import pelbetec.selection.SelectionMode;

import trader.action.TabAction;
import trader.common.ContentDescriptor;
import trader.common.HelpPage;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabModel;

public class PlaceholderTab implements TabContent{

	/**
	 * The host is only read in getMultiTabFrame.
	 */
	private final DesktopHost desktop;

	public PlaceholderTab(DesktopHost desktop) {
        this.desktop = desktop;
    }

	@Override
	public MultiTabFrame getMultiTabFrame(){
		// The host's frame is returned only when it is a MultiTabFrame; any other frame, or none,
		// gives null.
		final Object frame = this.desktop.getFrame();
		return frame instanceof MultiTabFrame ? (MultiTabFrame) frame : null;
	}

	@Override
	public SelectionMode getSelectionProvider() {
		// Returns the EMPTY selection rather than null.
		return SelectionMode.EMPTY;
	}

	@Override
	public ContentDescriptor getDescriptor() {
		return null;
	}

	@Override
	public void refresh() {
		
	}

	@Override
	public JMenuBar getMenuBar() {
		return null;
	}

	@Override
	public JToolBar getToolBar() {
		return null;
	}

	@Override
	public TabModel getTabModel() {
		return null;
	}

	@Override
	public String getTabTitle() {
		return null;
	}

	@Override
	public String getTabTooltip() {
		return null;
	}

	@Override
	public void setSelected(boolean gloss) {
		
	}

	@Override
	public void setActive(boolean gloss) {
		
	}

	@Override
	public JPopupMenu getPopupMenu() {
		return null;
	}

	@Override
	public boolean acceptContract(Contract contract) {
		return false;
	}

	@Override
	public boolean canDetach() {
		return false;
	}

	@Override
	public HelpPage getHelpPage() {
		return null;
	}

	@Override
	public boolean canClose() {
		return false;
	}

	@Override
	public boolean canRename() {
		return false;
	}

	@Override
	public boolean canDuplicate() {
		return false;
	}


	@Override
	public TabAction createAction(MultiTabFrame mainWindow, final Runnable action) {
		return null;
	}

	@Override
	public boolean isPinned() {
		return false;
	}

}
