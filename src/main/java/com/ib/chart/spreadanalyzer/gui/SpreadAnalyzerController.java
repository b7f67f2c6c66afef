package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.SpreadUtils;
import com.ib.jolt.ref.time.Expiry;

import feature.performance.portfolio.PerformanceListener;
import feature.performance.portfolio.PortfolioPerformanceModel;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import jclient.Contract;
import jclient.MarketDataContract;

/**
 * What the spread analyzer of a portfolio follows: the portfolio's performance model, whose
 * reference contract the analysis is weighted against and whose events redraw the chart, and the
 * spreads of the portfolio, whose expiries the chart may show.
 */
public class SpreadAnalyzerController {
    private final PortfolioPerformanceModel m_model;
    private volatile Set<MarketDataContract> m_spreads = Collections.emptySet();

    public SpreadAnalyzerController(PortfolioPerformanceModel model) {
        m_model = model;
    }

    /** The reference contract of the portfolio; null until one is chosen. */
    public MarketDataContract getReferenceContract() {
        Contract reference = m_model.getReferenceContract();
        return reference instanceof MarketDataContract ? (MarketDataContract) reference : null;
    }

    /** The spreads of the portfolio. */
    public Set<MarketDataContract> getSpreads() {
        return m_spreads;
    }

    public void setSpreads(Collection<MarketDataContract> spreads) {
        m_spreads = Collections.unmodifiableSet(new LinkedHashSet<MarketDataContract>(spreads));
    }

    /** The expiries of the spreads, each once, in order. */
    public SortedSet<Expiry> getExpiries() {
        return expiriesOf(null);
    }

    /** The first expiry of the spreads on the reference, or of all without one; null when none has one. */
    public Expiry getRangeStart(MarketDataContract reference) {
        SortedSet<Expiry> expiries = expiriesOf(reference);
        return expiries.isEmpty() ? null : expiries.first();
    }

    /** The last expiry of the spreads on the reference, or of all without one; null when none has one. */
    public Expiry getRangeEnd(MarketDataContract reference) {
        SortedSet<Expiry> expiries = expiriesOf(reference);
        return expiries.isEmpty() ? null : expiries.last();
    }

    private SortedSet<Expiry> expiriesOf(MarketDataContract reference) {
        SortedSet<Expiry> expiries = new TreeSet<Expiry>();
        for (MarketDataContract spread : m_spreads) {
            if (reference != null && spread.getUnderlying() != null && spread.getUnderlying().getConid() != reference.getConid()) {
                continue;
            }
            Expiry expiry = SpreadUtils.expiryOf(spread);
            if (expiry != null) {
                expiries.add(expiry);
            }
        }
        return expiries;
    }

    public void addListener(PerformanceListener listener) {
        m_model.addListener(listener);
    }

    public void removeListener(PerformanceListener listener) {
        m_model.removeListener(listener);
    }
}
