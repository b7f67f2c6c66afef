package feature.xmlalgo;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.AlgoSubmitMode;
import jclient.AppContext;

import jfix.FixOrder;
import jfix.FixRequest;

import jutils.ErrorLog;

/**
 * Submits the algo requests of orders to the server: kind 190 in 6040, the request id in 6556,
 * the algo exchange in 100, the contract id of the order in 6008 and, when the request has any,
 * the algo parameters as XML in 96 with its length in 95. The server confirms a request with the
 * kind, id, exchange and contract, or refuses it with the reason in 58, which the connection logs.
 */
public class AlgoHandler {
    static final int ALGO_REQUEST = 190;

    private final AppContext m_context;
    private final AtomicInteger m_nextId = new AtomicInteger(1);

    public AlgoHandler(AppContext context) {
        m_context = context;
    }

    /** Sends the request; a request id of -1 gets the next id of the handler. */
    public void submit(final XmlAlgoRequest request, AlgoSubmitMode mode) {
        final String id = "A" + (request.getRequestId() == -1 ? m_nextId.getAndIncrement() : request.getRequestId());
        m_context.send(new FixRequest() {
            @Override
            public void writeFields(StringBuffer sb) {
                appendField(sb, 6040, ALGO_REQUEST);
                appendField(sb, 6556, id);
                appendField(sb, 100, request.getAlgoExchange());
                FixOrder order = request.getOrder();
                if (order != null) {
                    appendField(sb, 6008, order.getContractId());
                }
                if (!ErrorLog.isEmpty(request.getXml())) {
                    appendField(sb, 95, request.getXml().length());
                    appendField(sb, 96, request.getXml());
                }
            }
        });
    }
}
