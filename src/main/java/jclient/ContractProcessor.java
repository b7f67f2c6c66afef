package jclient;

import elrelin.OrderRouter;
import elrelin.ProcessEvent;
import jutils.ErrorLog;

/**
 * Handles the result of a contract request: by default the contracts found go to the parent
 * router. Subclasses filter or route the result themselves.
 */
public class ContractProcessor implements ProcessListener, RequestContext {
    private final ContractRequest m_request;
    private final Connection m_connection;
    private final boolean m_forceSimpleDisplay;
    private final OrderRouter m_parent;

    protected ContractProcessor(ContractRequest request, Connection connection, boolean forceSimpleDisplay, OrderRouter parent) {
        m_request = request;
        m_connection = connection;
        m_forceSimpleDisplay = forceSimpleDisplay;
        m_parent = parent;
    }

    /** Hands the contracts of a non-empty result on. */
    @Override
    public void process(ProcessEvent ev) {
        if (ev.getSecDefs().size() > 0) {
            dispatch(ev);
        }
    }

    /** Routes the contracts of the result through the parent router. */
    protected void dispatch(ProcessEvent ev) {
        if (m_parent != null) {
            m_parent.route(m_connection, ev.getSecDefs(), this);
        }
    }

    /** Whoever asked for the contracts: this processor, which their answers come back to. */
    public RequestContext getContext() {
        return this;
    }

    public void onError(String message) {
        ErrorLog.log("Contract request failed: " + message);
    }

    public ContractRequest getRequest() {
        return m_request;
    }

    public Connection getConnection() {
        return m_connection;
    }

    /** The application that the processed contracts belong to. */
    public AppContext getController() {
        return AppContext.getInstance();
    }
}
