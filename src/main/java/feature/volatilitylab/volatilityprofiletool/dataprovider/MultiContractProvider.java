/*
 * Keeps one ContractSeries per charted contract. One is the current series for the tool's own
 * contract and option chain, and the others come one per entry of the selected-contract map.
 * update reconciles the map with the latest selection and destroys series that drop out.
 * buildChartData turns every loaded series into a ratio curve over days 10 to 200, while
 * onDeactivate and destroy release every series.
 */
package feature.volatilitylab.volatilityprofiletool.dataprovider;

import feature.volatilitylab.base.SeriesChartData;
import feature.volatilitylab.base.MarketDataCounter;
import feature.volatilitylab.base.SeriesTableBuilder;
import feature.volatilitylab.volatilityprofiletool.VolatilityProfileTool;

import generictick.TickType;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

import jutils.ErrorLog;

public class MultiContractProvider implements DataProvider {

    private final VolatilityProfileTool profileTool;
    /**
     * The current series is also stored here, so it goes through the same recolor and removal
     * handling as selected series.
     */
    private Map<MarketDataContract, ContractSeries> seriesByContract = new HashMap<>();
    private ContractSeries currentSeries;

    public MultiContractProvider(VolatilityProfileTool profileTool) {
        this.profileTool = profileTool;
    }

    VolatilityProfileTool getProfileTool() {
        return profileTool;
    }

    @Override
    public void update(boolean showPrimary, boolean showImpliedVol, MarketDataContract contract, String optionChain, Map<MarketDataContract, Color> selectedContractMap) {
        // Starts as every contract held now; whatever is still in this set after the current and
        // selected contracts are taken out gets destroyed at the end.
        Set<MarketDataContract> contractsToRemove = new HashSet<>(seriesByContract.keySet());
        // The current series is rebuilt when the contract or its label changes.
        if (currentSeries == null || currentSeries.getContract() != contract || !ErrorLog.areEqual(currentSeries.getLabel(), optionChain)) {
            // Contracts are compared with !=, so an equal but distinct contract object also forces
            // a rebuild.
            if (currentSeries != null) {
                seriesByContract.remove(currentSeries.getContract());
                currentSeries.destroy();
            }
            // A series already mapped to the new contract is destroyed rather than reused, so the
            // map never holds a stale series under that key.
            ContractSeries replaced = seriesByContract.remove(contract);
            if (replaced != null) {
                replaced.destroy();
            }
            // White is only the starting color; if this contract is also selected, the loop below
            // overwrites it with the selected color.
            currentSeries = new ContractSeries(this, contract, Color.WHITE, optionChain);
            seriesByContract.put(contract, currentSeries);
        }
        // An invalid contract is not taken out of the removal set.
        if (!MarketDataContract.isInvalid(contract)) {
            contractsToRemove.remove(contract);
        }
        for (MarketDataContract selectedContract : selectedContractMap.keySet()) {
            ContractSeries series = seriesByContract.get(selectedContract);
            // A newly created series has no label and was never in the removal set, so only
            // existing series need to be taken out of it.
            if (series == null) {
                series = new ContractSeries(this, selectedContract, selectedContractMap.get(selectedContract), null);
                seriesByContract.put(selectedContract, series);
            } else {
                series.setColor(selectedContractMap.get(selectedContract));
                contractsToRemove.remove(selectedContract);
            }
        }
        for (MarketDataContract contractToRemove : contractsToRemove) {
            ContractSeries series = seriesByContract.remove(contractToRemove);
            if (series != null) {
                series.destroy();
            }
        }
    }

    @Override
    public void onDeactivate() {
        if (currentSeries != null) {
            currentSeries.destroy();
            currentSeries = null;
        }
        for (ContractSeries series : seriesByContract.values()) {
            series.destroy();
        }
        seriesByContract.clear();
    }

    @Override
    public void destroy() {
        onDeactivate();
    }

    @Override
    public SeriesChartData<String, Integer, Double> buildChartData() {
        // 191 slots for days 10 through 200, with index i - 10, so day 10 lands in slot 0 and day
        // 200 in slot 190.
        Integer[] days = new Integer[191];
        for (int i = 10; i <= 200; i++) {
            days[i - 10] = i;
        }
        // Colors are keyed by display name, so contracts that share a display name share one
        // entry, and the last one iterated wins.
        Map<String, Color> colorMap = new HashMap<>();
        for (ContractSeries series : seriesByContract.values()) {
            colorMap.put(series.getContract().getDisplayName(), series.getColor());
        }
        SeriesTableBuilder<String, Integer> builder = new SeriesTableBuilder<>(String.class, Integer.class);
        // The reported state is the current series' state, or NeedMoreParams when the current
        // series is not in the map; other series only add data.
        MarketDataCounter.ViewState state = MarketDataCounter.ViewState.NeedMoreParams;
        for (ContractSeries series : seriesByContract.values()) {
            MarketDataCounter.ViewState seriesState = series.getState();
            if (series == currentSeries) {
                if (state != MarketDataCounter.ViewState.DataLoaded) {
                    state = seriesState;
                }
            }
            if (seriesState == MarketDataCounter.ViewState.DataLoaded) {
                for (int i = 0; i < days.length; i++) {
                    builder.addValue(series.getContract().getDisplayName(), days[i], series.getRatio(days[i]));
                }
            }
        }
        SeriesChartData<String, Integer, Double> dataSet = builder.build(colorMap);
        dataSet.setTickType("HV", TickType.HISTORICAL_VOLATILITY);
        dataSet
                .putAttribute(MarketDataCounter.ViewState.class, state);
        return dataSet;
    }


}
