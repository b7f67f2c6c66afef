package talrenex;

import jclient.AppContext;

import trader.common.factory.ToolWindow;

/**
 * The tool window entry that executes the session's orders. It keeps no window state of its own,
 * so the life cycle steps of a tool window leave it as it is.
 */
public class OrderExecutor implements ToolWindow {
    private final AppContext m_session;

    public OrderExecutor(AppContext session) {
        m_session = session;
    }

    @Override
    public String toString() {
        return "OrderExecutor " + m_session;
    }
}
