/*
 * Pairs one contract with a color, a label and two counters: a PrimaryCounter and an
 * ImpliedVolCounter that also gets the profile tool and label. The multi-contract chart reads the
 * combined state and the per-day ratio of primary to implied value, and destroy releases both
 * counters.
 */
package feature.volatilitylab.volatilityprofiletool.dataprovider;

import feature.volatilitylab.base.MarketDataCounter;

import java.awt.Color;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import obtator.trader.common.DerivativeManagerHolder;

class ContractSeries implements DerivativeManagerHolder {

    private final MarketDataContract contract;
    private final SeriesCounter primaryCounter;
    private final SeriesCounter secondaryCounter;
    private final String label;
    /**
     * Not final because MultiContractProvider recolors an existing series instead of rebuilding
     * it.
     */
    private Color color;

    public ContractSeries(MultiContractProvider multiContractProvider, MarketDataContract contract, Color color, String label) {
        this.contract = contract;
        this.label = label;
        this.color = color;
        primaryCounter = new PrimaryCounter(contract);
        secondaryCounter = new ImpliedVolCounter(multiContractProvider.getProfileTool(), contract, label);
    }

    MarketDataContract getContract() {
        return contract;
    }

    void setColor(Color color) {
        this.color = color;
    }

    String getLabel() {
        return label;
    }

    Color getColor() {
        return color;
    }

    /**
     * The primary counter's state decides until it reports DataLoaded; only then is the
     * implied-vol counter's state returned.
     */
    public MarketDataCounter.ViewState getState() {
        MarketDataCounter.ViewState state = primaryCounter.getState();
        if (state == MarketDataCounter.ViewState.DataLoaded) {
            return secondaryCounter.getState();
        }
        return state;
    }

    /**
     * Returns Double.MAX_VALUE if ErrorLog.isValid rejects either value, otherwise the quotient;
     * for example 0.30 / 0.20 gives 1.5.
     */
    public double getRatio(int daysOut) {
        double primaryValue = primaryCounter.getValue(daysOut);
        double secondaryValue = secondaryCounter.getValue(daysOut);
        return ErrorLog.isValid(primaryValue)
                ? ErrorLog.isValid(secondaryValue)
                ? primaryValue / secondaryValue
                : Double.MAX_VALUE
                : Double.MAX_VALUE;
    }

    @Override
    public void destroy() {
        primaryCounter.destroy();
        secondaryCounter.destroy();
    }
}
