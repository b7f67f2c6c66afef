package elradex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestRate;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Holder;

import calvarel.ia.PriceScan;
import calvarel.ia.PriceScanIf;
import calvarel.ia.TheoreticalPriceSet;

import psagg.AggregatedPricescanRequestIf;
import psagg.AggregatedPricescanResponseIf;
import psagg.BasicPositionIf;
import psagg.ContractParameterIf;
import psagg.PricescanControlIf;
import psagg.PricescanRequestIf;
import psagg.PricescanResponseIf;

import zentalix.PscanTransporterITF;

/**
 * Launches the portfolio price scans of the analytics: the price set of each position comes from
 * the price scan server through {@link PriceScanService}, and the portfolio's value at each
 * underlying price is the sum of the positions' values there (size, multiplier and conversion to
 * the base currency), over the underlying prices of the first position's scan. Positions without
 * a price set are left out of the sum and named in the answer.
 */
public final class PricescanLauncher {

    private PricescanLauncher() {
    }

    /** Starts the scan of the request for the client; the response hears how it ends. */
    public static PricescanControlIf start(final RiskNavServices.IaClientId clientId,
            final AggregatedPricescanRequestIf request, final AggregatedPricescanResponseIf response) {
        final Scan scan = new Scan(request, response);
        PriceScanService.requestPriceScan(clientId, scan, scan);
        return scan;
    }

    /** One running scan: the request as the price scan service asks it, and its answer. */
    private static final class Scan implements PricescanRequestIf, PricescanResponseIf, PricescanControlIf {
        private final AggregatedPricescanRequestIf m_request;
        private final AggregatedPricescanResponseIf m_response;
        private volatile boolean m_canceled;

        Scan(AggregatedPricescanRequestIf request, AggregatedPricescanResponseIf response) {
            m_request = request;
            m_response = response;
        }

        @Override
        public void cancel() {
            m_canceled = true;
        }

        @Override
        public List<BasicPositionIf> getPositions() {
            return m_request.getPositions();
        }

        @Override
        public ContractParameterIf getContractParam(ContractID conid) {
            return m_request.getContractParam(conid);
        }

        @Override
        public Expiry getBaseDate() {
            return m_request.getBaseDate();
        }

        @Override
        public Double getPrice(ContractID conid) {
            return m_request.getPrice(conid);
        }

        @Override
        public Double getImpliedVolatility(ContractID conid) {
            return m_request.getImpliedVolatility(conid);
        }

        @Override
        public void getInterestRate(Currency currency, Holder<InterestRate> holder) {
            m_request.getInterestRate(currency, holder);
        }

        @Override
        public PscanTransporterITF.DomainRangeSpec getDomainRangeSpec() {
            return PscanTransporterITF.DomainRangeSpec.forRangeChange(m_request.getExpectedDomainRangeChange(),
                    m_request.getHalfGridCount());
        }

        @Override
        public void onRequestCancelled(PricescanRequestIf request) {
            m_response.onRequestCanceled(m_request);
        }

        @Override
        public void onPriceScanReady(PricescanRequestIf request, Map<ContractID, TheoreticalPriceSet> results,
                Map<ContractID, String> messages) {
            if (m_canceled) {
                m_response.onRequestCanceled(m_request);
                return;
            }
            PriceScan first = null;
            for (BasicPositionIf position : getPositions()) {
                TheoreticalPriceSet tps = results.get(position.getConid());
                if (first == null && tps != null && tps.getPriceScan(PriceScanIf.PriceScanType.PS_TYPE_PS) != null) {
                    first = tps.getPriceScan(PriceScanIf.PriceScanType.PS_TYPE_PS);
                }
            }
            Map<ContractID, String> excluded = new HashMap<ContractID, String>(messages);
            double[] xs = new double[first == null ? 0 : first.size()];
            double[] ys = new double[xs.length];
            for (int i = 0; i < xs.length; i++) {
                xs[i] = first.get(i).x;
            }
            for (BasicPositionIf position : getPositions()) {
                TheoreticalPriceSet tps = results.get(position.getConid());
                PriceScan values = tps == null ? null : tps.getPriceScan(PriceScanIf.PriceScanType.PS_TYPE_PS);
                if (values == null) {
                    if (!excluded.containsKey(position.getConid())) {
                        excluded.put(position.getConid(), "No price scan for " + position.getConid());
                    }
                    continue;
                }
                double factor = position.getSize().doubleValue() * position.getMultiplier()
                        * m_request.getConversionRate(position.getCurrency());
                for (int i = 0; i < xs.length; i++) {
                    ys[i] += factor * values.getY(xs[i]);
                }
            }
            m_response.onAggregatedPricescanReady(m_request, new Result(new PriceScan(
                    PriceScanIf.PriceScanType.PS_TYPE_PS, xs, ys), messages, excluded));
        }
    }

    /** The portfolio's values over the underlying prices. */
    private static final class Result implements AggregatedPricescanResponseIf.AggregatedPriceScanIf {
        private final PriceScanIf m_valueScan;
        private final Map<ContractID, String> m_rejected;
        private final Map<ContractID, String> m_excluded;

        Result(PriceScanIf valueScan, Map<ContractID, String> rejected, Map<ContractID, String> excluded) {
            m_valueScan = valueScan;
            m_rejected = rejected;
            m_excluded = excluded;
        }

        @Override
        public PriceScanIf getValueScan() {
            return m_valueScan;
        }

        @Override
        public TheoreticalPriceSet.UnderDomainType getUnderlyingDomainType() {
            return TheoreticalPriceSet.UnderDomainType.AbsolutePrice;
        }

        @Override
        public Map<ContractID, String> getRejectedPricescans() {
            return m_rejected;
        }

        @Override
        public Map<ContractID, String> getExcludedPositions() {
            return m_excluded;
        }
    }
}
