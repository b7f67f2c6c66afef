package jclient.selectmenu;

import jclient.AppContext;
import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;
import jclient.ProcessorFactory;

import jfix.InstrumentDetails;

import elrelin.OrderRouter;

/**
 * Requests the contracts of a select menu; the callback runs when nothing was found or the
 * request failed. A proxy request routes only the IDEALPRO contracts found.
 */
public class SelectMenuHost implements ProcessorFactory {
    private final Runnable m_onNothing;
    private final Connection m_connection;

    /** Sends the request; its result is processed by this factory's processors. */
    public static void open(ContractRequest request, Connection connection, OrderRouter router, Runnable onNothing) {
        AppContext.getInstance().requestContract(connection, request, router, new SelectMenuHost(onNothing, connection));
    }

    /**
     * Looks the symbol up among the contracts of the session's server: the listener gets the
     * definitions found, and onNothing runs when there are none. A lookup by symbol needs no
     * connection of its own, so the connection may be null.
     */
    public static void lookup(String symbol, Connection connection, elrelin.ContractLookupListener listener, Runnable onNothing) {
        AppContext.getInstance().send((java.awt.Component) null, symbol, symbol, (jclient.ProcessCallback) event -> {
            elrelin.SecDefList found = event.getSecDefs();
            if (found == null || found.isEmpty()) {
                if (onNothing != null) {
                    onNothing.run();
                }
            } else {
                listener.onLookupResult(null, found, null);
            }
        });
    }

    private SelectMenuHost(Runnable onNothing, Connection connection) {
        m_onNothing = onNothing;
        m_connection = connection;
    }

    @Override
    public ContractProcessor createProcessor(ContractRequest request, Connection connection, OrderRouter router) {
        return new SimpleOrderProcessor(this, request, m_connection, request.getKind() == InstrumentDetails.SIMPLE, router);
    }

    @Override
    public ContractProcessor createProxyProcessor(ContractRequest request, jalrorio.proxy.Proxy proxy, OrderRouter router) {
        return new IdealProOrderProcessor(this, request, m_connection, request.getKind() == InstrumentDetails.SIMPLE, router, router);
    }

    static Runnable getRunnable(SelectMenuHost host) {
        return host.m_onNothing;
    }
}
