/*
 * Once volatilities are resolved per contract, builds and launches a pricescan request. Some
 * contracts have a valid volatility result and are marked as rejectable, either directly or as a
 * leg. Their positions are dropped from the request, and the response is wrapped so the rejection
 * reasons still reach the caller. The launch's control object is then handed to the request
 * control for these parameters.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.jolt.ref.contract.ContractID;

import elradex.PricescanLauncher;
import elradex.RiskNavServices;

import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import jclient.MarketDataContract;

import jutils.DebugLog;
import jutils.ErrorLog;

import psagg.AggregatedPricescanRequestIf;
import psagg.AggregatedPricescanResponseIf;
import psagg.BasicPositionIf;
import psagg.PricescanControlIf;

/**
 * Pricescan request callback.
 */
final class PricescanRequestCallback implements Callback<Map<MarketDataContract,EcHolder>> {
    private final ExpiryRef params;
    private final List positions;
    private final feature.spreadanalyzer.SpreadModel ecs;
    private final RequestControl callback;
    private final AggregatedPricescanResponseIf response;

    PricescanRequestCallback(feature.spreadanalyzer.SpreadModel ecs, ExpiryRef params, List positions, AggregatedPricescanResponseIf response, RequestControl callback) {
        this.ecs = ecs;
        this.params = params;
        this.positions = positions;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void execute(Map<MarketDataContract,EcHolder> volatilitiesMap) {
        DebugLog.log(ecs.getDebugArea(), Level.FINEST, this, "Direct volatilities ready for parameter  :", params);

        List positionsToApply;
        AggregatedPricescanResponseIf responseToApply;
        // Stays null while nothing is rejected, and that null decides below whether the original
        // positions and response are used unchanged.
        Map rejectedPositions = null;

        if (volatilitiesMap != null) {
            for (Map.Entry<MarketDataContract,EcHolder> vol : volatilitiesMap.entrySet()) {
                MarketDataContract contract = vol.getKey();
                EcHolder result = vol.getValue();
                // Skips an entry unless its result is valid and the contract is rejectable by
                // either flag; rejections are keyed by a ContractID built from the conid, with the
                // holder's problem as the reason.
                if (!result.isValid() || (!contract.isVolatilityRejectable() && !contract.isVolatilityRejectableLeg()))
                    continue;

                if (rejectedPositions == null)
                    rejectedPositions = new HashMap();

                rejectedPositions.put(new ContractID(contract.getConid()), result.getProblem());
            }
        }

        positionsToApply = rejectedPositions == null ? positions : excludeConids(positions, rejectedPositions);

        // The full volatilities map, rejected contracts included, goes into the request; only the
        // positions are filtered.
        AggregatedPricescanRequestIf reqToApply = SpreadAnalyzerServiceImpl.createRequest(ecs, volatilitiesMap, positionsToApply, params);
        // The wrapper gets the unfiltered positions so it can tell which of them were excluded.
        responseToApply = rejectedPositions == null
                ? response
                : wrapResponse(rejectedPositions, positions, response);

        DebugLog.log(ecs.getDebugArea(), Level.FINEST, this, "Request created for parameter  :", reqToApply);

        RiskNavServices.IaClientId clientId;
        // A client id set on the parameters overrides the model's.
        if (params.getClientId() != null)
            clientId = params.getClientId();
        else
            clientId = ecs.getClientId();

        ErrorLog.log("ClientID : " + clientId);
        PricescanControlIf control = PricescanLauncher.start(clientId, reqToApply, responseToApply);

        callback.setControl(params, control);

    }

    private AggregatedPricescanResponseIf wrapResponse(Map<ContractID, String> rejectedPositions, List<BasicPositionIf> positions, AggregatedPricescanResponseIf response) {
        return new RejectedPricescanResponse(rejectedPositions, positions, response);
    }

    /**
     * Builds a new list in the original order, leaving out positions whose conid is a rejection
     * key; the input list is not modified.
     */
    private List<BasicPositionIf> excludeConids(List<BasicPositionIf> positions, Map<ContractID, String> rejectedPositions) {
        List<BasicPositionIf> result = new ArrayList<BasicPositionIf>();
        for (BasicPositionIf position : positions) {
            if (!rejectedPositions.containsKey(position.getConid()))
                result.add(position);
        }
        return result;
    }

}
