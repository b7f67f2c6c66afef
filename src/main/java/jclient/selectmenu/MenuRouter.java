package jclient.selectmenu;

import java.awt.Component;

import elrelin.OrderRouter;

import jfix.InstrumentDetails;

/**
 * A router that opens its own menu for the contracts of a kind instead of routing a result.
 */
public interface MenuRouter extends OrderRouter {
    /**
     * @param label the label of the menu item
     * @param title the title of the menu, or null for the label
     * @param invoker the component to open the menu at, or null for the router's window
     * @param flags the build flags of the item
     * @param kind the kind of contracts
     * @param simple true for the plain display
     * @param onClose run when the menu closes, or null
     */
    void openFor(String label, String title, Component invoker, int flags, InstrumentDetails kind, boolean simple, Runnable onClose);
}
