package jclient.selectmenu;

import jclient.AppContext;
import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;
import jclient.ProcessorFactory;

import jfix.InstrumentDetails;

import elrelin.OrderRouter;

/**
 * Requests the contracts of a menu item: each contract found carries the item's message, and the
 * callback runs when nothing was found or the request failed.
 */
public class ProcessHost implements ProcessorFactory {
    private final Runnable m_onNothing;
    private final String m_message;
    private final Connection m_connection;

    /**
     * Sends the request; its result is processed by this factory's processors.
     * @param onNothing run when no contract was found or the request failed
     * @param message the message that the contracts found carry, or null
     */
    public static void open(ContractRequest request, Connection connection, OrderRouter router, Runnable onNothing, String message) {
        AppContext.getInstance().requestContract(connection, request, router, new ProcessHost(onNothing, message, connection));
    }

    private ProcessHost(Runnable onNothing, String message, Connection connection) {
        m_onNothing = onNothing;
        m_message = message;
        m_connection = connection;
    }

    @Override
    public ContractProcessor createProcessor(ContractRequest request, Connection connection, OrderRouter router) {
        return new ContractOrderProcessor(this, request, m_connection, request.getKind() == InstrumentDetails.SIMPLE, router);
    }

    @Override
    public ContractProcessor createProxyProcessor(ContractRequest request, jalrorio.proxy.Proxy proxy, OrderRouter router) {
        return new ProxyOrderProcessor(this, request, m_connection, request.getKind() == InstrumentDetails.SIMPLE, router, proxy);
    }

    static Runnable getRunnable(ProcessHost host) {
        return host.m_onNothing;
    }

    static String getMessage(ProcessHost host) {
        return host.m_message;
    }
}
