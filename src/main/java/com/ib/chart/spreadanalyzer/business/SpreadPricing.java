package com.ib.chart.spreadanalyzer.business;

import com.ib.jolt.ref.time.Expiry;

import feature.derivatives.InstrumentKey;
import feature.spreadanalyzer.SpreadAnalyzerContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.models.ModelListener;

import jclient.MarketDataContract;

import psagg.AggregatedPricescanResponseIf.AggregatedPriceScanIf;

/**
 * The pricing of a spread at one expiry: the aggregated price scan of its positions, once it has
 * come, and the listeners that draw it. A pricing made against a base expiry counts its days from
 * that one.
 */
public class SpreadPricing {
    private final MarketDataContract m_contract;
    private final Expiry m_expiry;
    private final Expiry m_baseExpiry;
    private volatile AggregatedPriceScanIf m_priceScan;
    private final List<ModelListener<SpreadAnalyzerContent.DataType>> m_listeners = new CopyOnWriteArrayList<ModelListener<SpreadAnalyzerContent.DataType>>();

    public SpreadPricing(MarketDataContract contract, Expiry expiry, Expiry baseExpiry) {
        m_contract = contract;
        m_expiry = expiry;
        m_baseExpiry = baseExpiry;
    }

    public MarketDataContract contract() {
        return m_contract;
    }

    /** The key of the spread's contract. */
    public InstrumentKey key() {
        return InstrumentKey.obtain(m_contract.getConid(), m_contract.getSymbol(), m_contract.getSecType(), "");
    }

    public Expiry expiry() {
        return m_expiry;
    }

    /** The expiry that the days of this pricing are counted from; null when there is none. */
    public Expiry baseExpiry() {
        return m_baseExpiry;
    }

    /** The aggregated price scan, null until it has come. */
    public AggregatedPriceScanIf priceScan() {
        return m_priceScan;
    }

    /** Takes the scan and tells each listener of every measure that it can draw from it. */
    public void setPriceScan(AggregatedPriceScanIf priceScan) {
        m_priceScan = priceScan;
        for (ModelListener<SpreadAnalyzerContent.DataType> listener : m_listeners) {
            notify(listener, priceScan);
        }
    }

    /** Adds the listener; when the scan is there already, it hears of it at once. */
    public void subscribe(ModelListener<SpreadAnalyzerContent.DataType> listener) {
        m_listeners.add(listener);
        AggregatedPriceScanIf scan = m_priceScan;
        if (scan != null) {
            notify(listener, scan);
        }
    }

    private static void notify(ModelListener<SpreadAnalyzerContent.DataType> listener, AggregatedPriceScanIf scan) {
        for (SpreadAnalyzerContent.DataType type : SpreadAnalyzerContent.DataType.values()) {
            if (type.scan(scan) != null) {
                listener.execute(type);
            }
        }
    }
}
