/*
 * Charts historical and implied volatility for one contract and label across days 0 to 200. update
 * replaces both counters when the contract or label changes, and it creates each counter lazily
 * the first time its flag is on. buildChartData reads only counters whose flag is on and whose
 * state is DataLoaded, then folds the two states into one for the chart. onDeactivate and destroy
 * release both counters.
 */
package feature.volatilitylab.volatilityprofiletool.dataprovider;

import feature.volatilitylab.base.SeriesChartData;
import feature.volatilitylab.base.MarketDataCounter;
import feature.volatilitylab.base.SeriesTableBuilder;
import feature.volatilitylab.volatilityprofiletool.VolatilityProfileTool;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

public strictfp class VolatilityProvider implements DataProvider {

    private static final String HV_KEY = "HV";
    private static final String IV_KEY = "IV";
    private final VolatilityProfileTool profileTool;
    private MarketDataContract contract;
    private String label;
    private boolean showPrimary;
    private boolean showImpliedVol;
    private PrimaryCounter primaryCounter;
    private ImpliedVolCounter impliedVolCounter;

    public VolatilityProvider(VolatilityProfileTool profileTool) {
        this.profileTool = profileTool;
    }

    @Override
    public void update(boolean showImpliedVol, boolean showPrimary, MarketDataContract contract, String label, Map<MarketDataContract, Color> selectedContractMap) {
        // The contract is compared by reference and the label with ErrorLog.areEqual; a change in
        // either destroys both counters before the new values are stored.
        if (this.contract != contract || !ErrorLog.areEqual(this.label, label)) {
            onDeactivate();
            this.contract = contract;
            this.label = label;
        }

        // This early return and the next one come before the flags are stored, so in those cases
        // the fields keep their previous values.
        if (MarketDataContract.isInvalid(contract)) {
            return;
        }

        if (!showImpliedVol
                && !showPrimary) {
            return;
        }

        // A counter is not destroyed when its flag turns off; buildChartData skips it, and it is
        // reused if the flag comes back on.
        if (showImpliedVol
                && impliedVolCounter == null) {
            impliedVolCounter = new ImpliedVolCounter(profileTool, contract, this.label);
        }
        if (showPrimary) {
            if (primaryCounter == null) {
                primaryCounter = new PrimaryCounter(contract);
            }
        }

        this.showPrimary = showPrimary;
        this.showImpliedVol = showImpliedVol;
    }

    @Override
    public void onDeactivate() {
        if (primaryCounter != null) {
            primaryCounter.destroy();
            primaryCounter = null;
        }
        // Each counter is released independently, since either one may be null.
        if (impliedVolCounter == null) {
            return;
        }
        impliedVolCounter.destroy();
        impliedVolCounter = null;
    }

    @Override
    public void destroy() {
        onDeactivate();
    }

    @Override
    public SeriesChartData<String, Integer, Double> buildChartData() {
        PrimaryCounter historicalVolCounter = primaryCounter;
        ImpliedVolCounter impVolCounter = impliedVolCounter;
        // 201 slots, with day i at index i, covering days 0 through 200.
        Integer[] days = new Integer[201];
        for (int i = 0; i < days.length; i++) {
            days[i] = i;
        }

        Map<String, Color> colors = new HashMap<>();
        colors.put("HV", VolatilityProfileTool.HV_COLOR);
        colors.put("IV", VolatilityProfileTool.IV_COLOR);
        SeriesTableBuilder<String, Integer> builder = new SeriesTableBuilder<>(String.class, Integer.class);
        profileTool.prepareChart();
        // This user setting is passed to every getVolatility call for both curves.
        boolean marketDataSubscriber = AppContext.getInstance().getUserSettings().isMarketDataSubscriber();
        // Both states default to NeedMoreParams, which is what a disabled or missing counter
        // contributes to the combined state below.
        MarketDataCounter.ViewState histViewState = MarketDataCounter.ViewState.NeedMoreParams;
        MarketDataCounter.ViewState impVolViewState = MarketDataCounter.ViewState.NeedMoreParams;
        if (showPrimary
                && historicalVolCounter != null) {
            histViewState = historicalVolCounter.getState();
            if (histViewState == MarketDataCounter.ViewState.DataLoaded) {
                for (int i = 0; i < days.length; i++) {
                    builder.addValue(HV_KEY, days[i], historicalVolCounter.getVolatility(days[i], marketDataSubscriber));
                }
            }
        }
        if (showImpliedVol
                && impVolCounter != null) {
            impVolViewState = impVolCounter.getState();
            if (impVolViewState == MarketDataCounter.ViewState.DataLoaded) {
                for (int i = 0; i < days.length; i++) {
                    builder.addValue(IV_KEY, days[i], impVolCounter.getVolatility(days[i], marketDataSubscriber));
                }
            }
        }
        SeriesChartData<String, Integer, Double> dataSet = builder.build(colors);
        // Tick types are attached only to curves that were actually added to the builder.
        if (histViewState == MarketDataCounter.ViewState.DataLoaded) {
            dataSet.setTickType(HV_KEY, historicalVolCounter.getTickType());
        }
        if (impVolViewState == MarketDataCounter.ViewState.DataLoaded) {
            dataSet.setTickType(IV_KEY, impVolCounter.getTickType());
        }
        // If HV is loaded, the result is DataLoaded. If HV is at NeedMoreParams, the result is
        // IV's state. Any other HV state is reported as is. For example, with HV off and IV still
        // loading, the chart gets IV's state; with HV in another non-loaded state, HV's state is
        // reported even when IV is loaded.
        dataSet
                .putAttribute(MarketDataCounter.ViewState.class, histViewState == MarketDataCounter.ViewState.DataLoaded
                                                      ? MarketDataCounter.ViewState.DataLoaded
                                                      : histViewState == MarketDataCounter.ViewState.NeedMoreParams
                                                        ? impVolViewState
                                                        : histViewState);
        return dataSet;
    }

    /**
     * Returns the AppContext singleton.
     */
    static final AppContext getMarketDataManager() {
        return AppContext.getInstance();
    }
}
