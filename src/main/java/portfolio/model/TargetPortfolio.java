/*
 * Pairs a source portfolio snapshot with a target snapshot made by applying the owning session's
 * model to a new snapshot built from the source. getTarget builds the target lazily and caches it,
 * while toString builds a fresh one on each call. collectOrderIds gathers the contract ids of the
 * source positions plus those of its cash currencies.
 */
package portfolio.model;

import java.util.HashSet;
import java.util.Set;

import jclient.MarketDataContract;

/**
 * Holds a source portfolio and builds its target portfolio on demand.
 */
class TargetPortfolio {

    /**
     * Maps a cash key of the source to its currency contract. It stays null until setCurrencyMap
     * is called, and both collectOrderIds and toString read it.
     */
    private CurrencyContracts currencyMap;
    private PortfolioSnapshot target;
    final AccountSession owner;
    private final PortfolioSnapshot source;

    CurrencyContracts getCurrencyMap() {
        return currencyMap;
    }

    void setCurrencyMap(CurrencyContracts currencyMap) {
        this.currencyMap = currencyMap;
    }

    TargetPortfolio(AccountSession owner, PortfolioSnapshot source) {
        this.owner = owner;
        this.source = source;
    }

    boolean isFlat() {
        return source.isFlat();
    }

    Set<Integer> collectOrderIds() {
        Set<Integer> result = new HashSet<Integer>();

        // ids of the positions
        result.addAll(source.getPositions().keySet());

        // ids of the currency contracts of the cashes
        for (String securityId : source.getCashes().keySet()) {
            // Cash keys that have no contract in the map are skipped.
            MarketDataContract spec = currencyMap.get(securityId);
            if (spec != null) {
                result.add(spec.getConid());
            }
        }
        return result;
    }

    public PortfolioSnapshot getTarget() {
        if (target==null) {
            // The cache is never cleared, so every later call returns this same snapshot.
            target = buildTarget();
        }
        return target;
    }

    private PortfolioSnapshot buildTarget() {
        PortfolioSnapshot idealized = new PortfolioSnapshot(source);
        // applyModel runs before the owner's adjustTarget, so the adjustments see the modeled
        // snapshot.
        AccountSession.applyModel(owner, idealized);
        owner.adjustTarget(idealized);
        return idealized;
    }

    @Override
    public String toString() {
        StringBuilder msg = new StringBuilder();
        msg.append("\n" + source.getName() + " positions:");

        msg.append(source.getPositions());
        msg.append("\nCashes:"); //$NON-NLS-1$
        msg.append(source.getCashes());
        msg.append("\nCurrency:"); //$NON-NLS-1$
        msg.append(currencyMap.keySet());
        PortfolioSnapshot target = buildTarget();
        msg.append("\n Target----------------------------");
        msg.append("\nPositions:"); //$NON-NLS-1$
        msg.append(target.getPositions());
        msg.append("\nCashes: "); //$NON-NLS-1$
        msg.append(target.getCashes());
        msg.append("\n");
        return msg.toString();
    }

}
