/*
 * Content panel that answers every TabHost query by forwarding it to the host it was given at
 * construction, so a content panel nested in a tab container reports the container's hotkeys,
 * orders, action source, tabable and extra components.
 */
package veldaren.wintab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import trader.action.Destroyable;
import trader.action.Orders;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.TabHost;
import trader.tab.Tabable;

/**
 * Transparent panel that delegates its {@link TabHost} calls to another host.
 * 
 */
class WintabTabPanel extends WintabContentPanel implements TabHost {

    private final TabHost delegate;

    WintabTabPanel( TabHost delegate ){
        super( new BorderLayout());
        // Not opaque, so whatever lies behind it shows where it paints nothing.
        setOpaque(false);
        this.delegate = delegate;
    }

    @Override
    public Destroyable getActionSource() {
        return delegate.getActionSource();
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return delegate.getHotkeyHandler();
    }

    @Override
    public Orders getIOrders() {
        return delegate.getIOrders();
    }

    @Override
    public Tabable getTabable() {
        return delegate.getTabable();
    }

    @Override
    public List<Component> getExtraComponents() {
        return delegate.getExtraComponents();
    }
}
