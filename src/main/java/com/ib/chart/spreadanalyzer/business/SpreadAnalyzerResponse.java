package com.ib.chart.spreadanalyzer.business;

import com.ib.chart.spreadanalyzer.SpreadContext;
import com.ib.jolt.ref.contract.ContractID;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jclient.MarketDataContract;

import calvarel.ia.PriceScanIf;

import psagg.AggregatedPricescanResponseIf.AggregatedPriceScanIf;

/**
 * The answer to one analysis request: the aggregated price scan of its positions, the contract it
 * was made for, the contracts whose scans were rejected and where the prices of the underlyings
 * came from.
 */
public class SpreadAnalyzerResponse {
    private final ExpiryRef request;
    private SpreadContext context;
    private MarketDataContract contract = MarketDataContract.EMPTY;
    private MarketDataContract underlying = MarketDataContract.EMPTY;
    private AggregatedPriceScanIf scan;
    private Map<MarketDataContract, ?> rejected = Collections.emptyMap();
    private final Map<MarketDataContract, SpreadAnalyzerServiceImpl.UnderlyingSource> underlyingSources = new HashMap<>();

    public SpreadAnalyzerResponse(ExpiryRef request) {
        this.request = request;
    }

    /** The context that resolved the contracts of the analysis, and the contract it was made for. */
    public void setContext(SpreadContext context, MarketDataContract contract) {
        this.context = context;
        this.contract = contract;
    }

    public MarketDataContract getContract() {
        return contract;
    }

    public void setUnderlying(MarketDataContract underlying) {
        this.underlying = underlying;
    }

    /** The underlying of the analysis. */
    public MarketDataContract getUnderlying() {
        return underlying;
    }

    public void setAggregatedScan(AggregatedPriceScanIf scan) {
        this.scan = scan;
    }

    public AggregatedPriceScanIf getAggregatedScan() {
        return scan;
    }

    /** The aggregated scan; null before it arrived. */
    public AggregatedPriceScanIf getContent() {
        return scan;
    }

    public AggregatedPriceScanIf getScanResult() {
        return scan;
    }

    /** The scan of the value; null without a scan. */
    public PriceScanIf getPriceScan() {
        return scan == null ? null : scan.getValueScan();
    }

    /** The expiry of the request as yyyymmdd; empty without one. */
    public String getExpiryLabel() {
        return request.getExpiry() == null ? "" : request.getExpiry().toYYYYMMDD();
    }

    /** Finds the contracts of the analysis by conid. */
    public ContractLookup getContractLookup() {
        return new ContractLookup();
    }

    /** Why the scans of contracts were rejected, by contract; empty when none was. */
    public Map<MarketDataContract, ?> getRejectedPositions() {
        return rejected;
    }

    public boolean hasRejectedPositions() {
        return !rejected.isEmpty();
    }

    static void setRejected(SpreadAnalyzerResponse response, Map<MarketDataContract, ?> rejected) {
        response.rejected = rejected;
    }

    static void setUnderlyingSource(SpreadAnalyzerResponse response, MarketDataContract contract, SpreadAnalyzerServiceImpl.UnderlyingSource source) {
        response.underlyingSources.put(contract, source);
    }

    @Override
    public String toString() {
        return "SpreadAnalyzerResponse[" + request + ", contract=" + contract + ", underlying=" + underlying
                + ", sources=" + underlyingSources + ", rejected=" + rejected + "]";
    }

    /**
     * Looks a conid up in the context of the response, and among the known contracts when the
     * context does not hold it.
     */
    public final class ContractLookup {
        public MarketDataContract find(int conid) {
            MarketDataContract found = context == null ? null : context.getEc(Integer.valueOf(conid));
            if (MarketDataContract.isNull(found)) {
                found = SpreadAnalyzerServiceImpl.contractFor(new ContractID(conid));
            }
            return found;
        }
    }
}
