package veldaren.wintab;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionContext;
import pelbetec.HotkeyTarget;
import pelbetec.selection.Context;
import pelbetec.selection.RendererList;
import pelbetec.selection.SelectionEvent;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionTarget;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.action.ActionProvider;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

/**
 * Context of a window tab: its model, contract panel, configuration and hotkeys.
 */
public interface WindowTabContext extends ActionProvider, RendererList, HotkeyTarget, IContentProvider {

    /**
     * Sets the context up before its tab is shown; a context with nothing to set up does nothing.
     */
    default void initialize() throws ActionException {
    }

    /**
     * Returns an eventSource that broadcasts any changes to this {@code WintabContext}
     * @return the eventSource broadcasting modifications made to this context
     */
    default ModelEventSource getEventSource () {
        TabContractSelection selection = getSelection();
        return selection != null ? new SelectionModelSource(selection) : null;
    }

    /**
     * Returns the contract panel of this {@code WintabContext}
     * @return the contract panel
     */
    public default WintabTabable getContractPanel () {
        return getTabable();
    }

    /**
     * Returns the {@code SearchParams} for this context
     * @return the search params
     */
    public WintabContext getSearchParams ();

    /**
     * Return the trader configuration that this context is tied to
     * @return  the trader configuration
     */
    public TraderConfig getTraderConfig ();

    /**
     * Return the application mode managed by this {@code WintabContext}
     * @return the application mode
     */
    public ApplicationMode getApplicationMode ();

    /**
     * Returns a {@code TransferHandler} for this {@code WintabContext}
     * @return the handler for this context
     */
    public TransferHandler getContextTransferHandler ();
    
    /**
     * Returns a {@code Context} for this {@code WintabContext}
     * @return the Context for this context
     */
    public Context getHotkeyContext ();
    
    /**
     * Return the name for this particular context
     * @return the name
     */
    public String getContextName ();
    /**
     * Returns the hotkey manager for this context, separate from the hotkey Context returned by
     * getHotkeyContext.
     */
    public HotkeyMgr getHotkeyManager ();

    /**
     * Sets the handler of the selection that the hotkeys of this context act on; a context that
     * keeps no selection handler ignores it.
     * @param handler the handler for this tab type
     */
    public default void setSelectionHandler (SelectionHandler handler) {
    }

    /** Sets the group whose selection this context follows; ignored unless the context keeps one. */
    public default void setSelectionHandler (SelectionTarget target) {
    }

    /** Sets the selection scope of this context; ignored unless the context keeps one. */
    public default void setSelectionHandler (SelectionEvent scope) {
    }

    /**
     * Returns the content of this context, creating it on the first call.
     * @return the content
     */
    public AbstractContent getOrMakeContent ();

    /**
     * Returns what tells which contracts and accounts are selected in this context.
     * @return the selection provider
     */
    public SelectionMode getSelectionProvider ();

    /**
     * Returns the handler of the hotkeys of this context.
     * @return the hotkey handler
     */
    public HotkeyHandler getHotkeyHandler ();

    /**
     * Makes sure that this context is ready for use: its content exists.
     */
    /**
     * The context whose lookup controller looks up the contracts typed in the tab: the context
     * of the tab's search parameters.
     */
    public default WintabContext getLookupContext () {
        return getSearchParams();
    }

    /**
     * The configuration that the tab keeps apart from its content; null for a tab that keeps
     * none.
     */
    public default Object getConfig () {
        return null;
    }

    public default void ensureReady () {
        getOrMakeContent();
    }

    /**
     * Loads the content of this context again; by default it is made when it is missing.
     */
    public default void reload () throws ActionException {
        getOrMakeContent();
    }

    /**
     * The extension that adds to the tabs of this context, or null when it has none.
     */
    public default TabExtension getExtension () {
        return null;
    }

    /** The search parameters of the context, as {@link #getSearchParams()}. */
    public default WintabContext getWintabContext () {
        return getSearchParams();
    }

    /** The selection that the tab of the context follows; null when the context keeps none. */
    public default TabContractSelection getSelection () {
        return null;
    }

    /** The tab of the context; null when the context makes none of its own. */
    public default AbstractWintabTab getTabable () {
        return null;
    }

    /** Called when the tab of the context is no longer the active one. */
    public default void onDeactivate () {
    }

    /** Called when the tab of the context becomes the active one. */
    public default void activate () {
    }

    /** Makes the selection the one that the context acts on; ignored unless the context keeps one. */
    public default void applySelection (SelectionContext selection) {
    }

    /** The hotkey manager of this context, as {@link #getHotkeyManager()}. */
    public default HotkeyMgr getHotkeyMgr () {
        return getHotkeyManager();
    }

    /** Checks that the context can be used: by default, that its content exists. */
    public default void verify () throws ActionException {
        ensureReady();
    }

    /** A context keeps no edits of its own: there is nothing to commit. */
    @Override
    public default void commitEdits () {
    }
}
