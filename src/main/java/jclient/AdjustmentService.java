package jclient;

import feature.adjustments.AdjustmentResponseRouter;
import feature.adjustments.ConAdjQuery;
import feature.mt.AdjustmentListener;
import jfix.FixMessage;
import jfix.InstrumentDetails;
import jutils.ArString;
import jutils.Callback;

/**
 * Asks the historical data server for the corporate action adjustments of a contract. The reply
 * carries the lines of the adjustments response in repeated tag 6559, or the server's error in 58.
 */
public class AdjustmentService {
    /** The tag of each line of an adjustments reply. */
    private static final String LINE_TAG = "6559";

    /**
     * Sends the adjustments query of the contract; the listener gets the history that the reply
     * holds, the server's error as a failure, or, without a connection, that none is available.
     * The server finds the contract by its id; symbol, exchange and currency name it in the message.
     */
    public void requestAdjustments(int conid, String localSymbol, String currency, InstrumentDetails secType, String exchange,
            String machineId, String version, final AdjustmentListener listener) {
        ConAdjQuery query = new ConAdjQuery();
        query.setContractId(String.valueOf(conid));
        query.setSymbol(localSymbol);
        query.setInstrumentDetails(secType);
        AppContext context = AppContext.getInstance();
        ClientServices registry = context.getQueryRegistry();
        registry.register(query.requestId(), new Callback<FixMessage>() {
            @Override
            public void onEvent(FixMessage reply) {
                String error = reply.getFirst("58");
                if (error != null) {
                    listener.onFailure(error);
                    return;
                }
                AdjustmentResponseRouter router = new AdjustmentResponseRouter();
                ArString lines = reply.get(LINE_TAG);
                if (lines != null) {
                    for (String line : lines) {
                        router.handleLine(line);
                    }
                }
                listener.onAdjustments(router.getHistory());
            }
        });
        if (!context.sendQuery(query, null)) {
            registry.unregister(query.requestId());
            listener.onUnavailable("not connected, " + localSymbol + "@" + exchange + " " + currency);
        }
    }
}
