package jclient.popup;

import java.awt.Component;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyScope;

/**
 * The selection of a ticker popup menu that is opened on a source of a given page context; the
 * source, when it is a component, is the component that the menu acts on. The menu's hotkeys
 * come from the scope, which the menu asks itself.
 */
public class ContextSelectionProvider extends SelectionProvider {

    public ContextSelectionProvider(HotkeyScope hotkeyScope, Context context, SelectionSource source) {
        super(HotkeyHandler.DEFAULT, context, source instanceof Component ? (Component) source : null);
    }
}
