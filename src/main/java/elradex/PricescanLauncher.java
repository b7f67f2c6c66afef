package elradex;

import jutils.ErrorLog;

import psagg.AggregatedPricescanRequestIf;
import psagg.AggregatedPricescanResponseIf;
import psagg.PricescanControlIf;

/**
 * Stand-in for the launcher of the analytics engine's portfolio price scans. The engine that
 * prices the positions over the grid of underlying prices is an outside library that this program
 * does not hold, so a scan that is started here is answered as canceled, on its own thread, and
 * the caller shows its error.
 */
public final class PricescanLauncher {

    private PricescanLauncher() {
    }

    /** Starts the scan of the request for the client; the response hears how it ends. */
    public static PricescanControlIf start(final RiskNavServices.IaClientId clientId,
            final AggregatedPricescanRequestIf request, final AggregatedPricescanResponseIf response) {
        ErrorLog.info("No price scan engine for " + clientId + ": the scan is canceled");
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                response.onRequestCanceled(request);
            }
        }, "Pricescan-" + clientId);
        thread.setDaemon(true);
        thread.start();
        return new PricescanControlIf() {
            @Override
            public void cancel() {
                thread.interrupt();
            }
        };
    }
}
