/*
 * Saves a panel's current strike and exchange selection settings per underlying and broadcasts the
 * panel's content. It first queues a refresh. If the underlying is not empty, it stores copies of
 * each non-null setting in the shared config maps, keyed by the underlying's conid. Finally it
 * posts a ContentEvent, which other panels merge in handlePayloadEvent.
 */
package feature.volatilitylab.base;

import feature.event.PayloadEvent;

import jclient.MarketDataContract;

class SettingsSaveTask implements Runnable {
    final AbstractVolatilityLabPanel owner;

    SettingsSaveTask(final AbstractVolatilityLabPanel panel) {
        this.owner = panel;
    }

    @Override
    public void run() {
    	{
            this.owner.scheduleRefresh();
            final MarketDataContract contract = this.owner.getEventSource().getUnderlying();
            StrikeSelectionSetting storedSettings;
            final StrikeSelectionSetting currentSettings = this.owner.getOrMakeContent().getStrikeSelectionSetting();
            if (!MarketDataContract.isEmpty(contract)) {
                if (currentSettings != null) {
                    // A copy is stored, so later edits to the panel's live settings do not alter
                    // the cached entry.
                    storedSettings = new StrikeSelectionSetting();
                    storedSettings.copyFrom(currentSettings);
                    this.owner.getTraderConfig().getStrikeCacheMap().put(contract.getConid(), storedSettings);
                }
            }
            final ExchangeSelectionSetting exchangeSettings = this.owner.getOrMakeContent().getExchangeSelectionSetting();
            if (!MarketDataContract.isEmpty(contract)) {
                if (exchangeSettings != null) {
                    final ExchangeSelectionSetting storedExchangeSettings = new ExchangeSelectionSetting();
                    storedExchangeSettings.copyFrom(exchangeSettings);
                    this.owner.getTraderConfig().getExchangeCacheMap().put(contract.getConid(), storedExchangeSettings);
                }
            }
            // The event source is the controller's view and the payload is this panel's own
            // content. A receiving panel refreshes only if its mergeSettings reports a change.
            this.owner.publishEvent((PayloadEvent)new ContentEvent(this.owner.getContractPanel().getView(), AbstractVolatilityLabPanel.contentOf(this.owner)));
        }
    }
}
