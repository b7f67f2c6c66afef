package feature.spreadscanner;

import jclient.MarketDataContract;

import jalrorio.PatternFilterProvider;
import jalrorio.ComboStatusListener;

import jutils.ErrorLog;

import trader.common.data.ContractDataListener;

/**
 * Turns each contract reply, or error, for one key into a ResolvedLeg for the Accumulator.
 */
final class CollectorListener implements ContractDataListener, ComboStatusListener {

    private final  Accumulator collector;
    private final  SpreadLegDefinition key;

    CollectorListener(Accumulator columnHeader, SpreadLegDefinition key) {
        this.collector = columnHeader;
        this.key = key;
    }

    @Override
    public void onContract(MarketDataContract newValue) {
        collector.execute(new ResolvedLeg(key, newValue));
    }

    @Override
    public void onError(String errorMessage) {
        ErrorLog.error(" error : " + errorMessage);
        // An error still produces an entry, holding MarketDataContract.EMPTY, so the accumulator's count
        // can still reach the number of keys.
        collector.execute(new ResolvedLeg(key, MarketDataContract.EMPTY));
    }

    @Override
    public void onStatus(PatternFilterProvider errsPool) {
        boolean bypass = SpreadScannerRequestField.bypass;
        // Status only sets the complete and failed flags; it never triggers delivery.
        if (!bypass && errsPool != null
                   && errsPool.isComplete()) {
            collector.setComplete(true);
        }
        if (bypass || errsPool != null) {
            if (errsPool.isFailed()) {
                collector.setFailed(true);
            }
        }
    }
}
