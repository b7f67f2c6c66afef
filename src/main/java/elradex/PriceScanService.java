package elradex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

import calvarel.ia.TheoreticalPriceSet;

import jutils.ErrorLog;

import psagg.BasicPositionIf;
import psagg.PricescanRequestIf;
import psagg.PricescanResponseIf;

import zentalix.EnlargedCLSPscanTransporterITF;

/**
 * Prices the positions of a scan request through the price scan transporter of the analytics.
 */
public final class PriceScanService {

    private PriceScanService() {
    }

    /**
     * The price set of each position goes to the response once every position is priced or has
     * failed; a request without positions is cancelled.
     */
    public static void requestPriceScan(RiskNavServices.IaClientId clientId, PricescanRequestIf request,
            PricescanResponseIf response) {
        List<BasicPositionIf> positions = request.getPositions();
        if (positions == null || positions.isEmpty()) {
            ErrorLog.info("Price scan of " + clientId + " has no positions");
            response.onRequestCancelled(request);
            return;
        }
        ScanCollector collector = new ScanCollector(request, response, positions.size());
        for (BasicPositionIf position : positions) {
            AppEnvironment.get().getPriceScanTransporter().register(position.getConid(), collector);
        }
    }

    /** Gathers the price sets of one request and answers it when none is missing. */
    private static final class ScanCollector implements EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF {
        private final PricescanRequestIf m_request;
        private final PricescanResponseIf m_response;
        private final Map<ContractID, TheoreticalPriceSet> m_results = new HashMap<ContractID, TheoreticalPriceSet>();
        private final Map<ContractID, String> m_messages = new HashMap<ContractID, String>();
        private int m_missing;

        ScanCollector(PricescanRequestIf request, PricescanResponseIf response, int count) {
            m_request = request;
            m_response = response;
            m_missing = count;
        }

        @Override
        public void onPriceSet(TheoreticalPriceSet tps) {
            arrived(tps.getConid(), tps, null);
        }

        @Override
        public void onPriceSetFailed(ContractID conid) {
            arrived(conid, null, "No price scan for " + conid);
        }

        @Override
        public void onEnlargedCLSPscanReady(double value, TheoreticalPriceSet... newData) {
            for (TheoreticalPriceSet tps : newData) {
                onPriceSet(tps);
            }
        }

        private void arrived(ContractID conid, TheoreticalPriceSet tps, String message) {
            synchronized (this) {
                if (tps != null) {
                    m_results.put(conid, tps);
                } else {
                    m_messages.put(conid, message);
                }
                if (--m_missing != 0) {
                    return;
                }
            }
            m_response.onPriceScanReady(m_request, m_results, m_messages);
        }
    }
}
