/*
 * Keeps top-of-book market data buttons in step with the permission state: the holder listens to
 * the model and, on a permissions or EC change event, copies the current state from the
 * permissions object into the buttons. destroy must be called to stop listening and dispose the
 * buttons.
 */
package veldaren.wintab;

import feature.mdbuttons.MarketDataButtons;

import javax.swing.JComponent;

import jccp.MarketDataType;

import jclient.record.KeepAlivePreference;

import trader.common.MarketDataPermissions;

import obtator.trader.common.Disposable;

/**
 * Holds the market data buttons and refreshes them on permission and contract changes
 */
public class MarketDataButtonsHolder implements Disposable, WintabCallback {
    
    private final ModelEventSource model;
    private final MarketDataButtons buttons;
    private final MarketDataPermissions context;
    private final KeepAlivePreference keepAlive;
    
    public MarketDataButtonsHolder(ModelEventSource model, final KeepAlivePreference keepAlive, MarketDataPermissions context) {
        this.model = model;
        this.context = context;
        this.keepAlive = keepAlive;
        this.buttons = new MarketDataButtons(MarketDataType.TOP, this.keepAlive, false);
        // Registered last, so an event can only arrive once the buttons exist.
        this.model.addListener(this);
    }
    
    @Override
    public void destroy () {
        // The listener is removed before the buttons are disposed, so no later event reaches
        // disposed buttons.
        model.removeListener(this);
        buttons.dispose();
    }

    /**
     * Retrieves the component modeling the market data button
     * @return the button view
     */
    public JComponent getComponent () {
        return buttons.getComponent();
    }
    
    public MarketDataButtons getButtons() {
        return buttons;
    }
    
    @Override
    public void onEvent (ModelEvent event) {
        if (event.isPermissionsEvent() || event.isECChangeEvent()) {
            buttons.setMarketDataState(context.getMarketDataState());
            buttons.setMarketDataState(buttons.getMarketDataState());
        }
    }
}
