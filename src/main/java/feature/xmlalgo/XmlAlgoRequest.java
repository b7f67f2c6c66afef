package feature.xmlalgo;

import jfix.FixOrder;

/**
 * A request for the algo parameters of an order at an algo exchange, as the algo handler sends it.
 */
public class XmlAlgoRequest {
    private final int requestId;
    private final String xml;
    private final FixOrder order;
    private final String algoExchange;

    /**
     * @param requestId the id of the request; -1 lets the handler pick one
     * @param xml the algo parameters already known, as XML; empty for none
     */
    public XmlAlgoRequest(int requestId, String xml, FixOrder order, String algoExchange) {
        this.requestId = requestId;
        this.xml = xml;
        this.order = order;
        this.algoExchange = algoExchange;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getXml() {
        return xml;
    }

    public FixOrder getOrder() {
        return order;
    }

    public String getAlgoExchange() {
        return algoExchange;
    }

    @Override
    public String toString() {
        return "XmlAlgoRequest " + requestId + " " + algoExchange;
    }
}
