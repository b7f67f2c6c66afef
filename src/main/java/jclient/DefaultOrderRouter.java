package jclient;

import java.awt.Window;

import elrelin.OrderRouter;
import elrelin.SecDefList;
import elrelin.SecDef;

/**
 * The session's router of the definitions found for an order when no window routes them: each
 * becomes a contract of the session's directory; on a connection that is not ready the processor
 * is told that nothing was routed.
 */
public class DefaultOrderRouter implements OrderRouter {

    @Override
    public void route(Connection connection, SecDefList orders, ContractProcessor callback) {
        if (connection != null && !connection.isReady()) {
            callback.onError("Not connected: " + orders.size() + " contracts were not routed");
            return;
        }
        ContractDirectory directory = AppContext.getInstance().getContractDirectory();
        for (SecDef def : orders) {
            directory.create(def);
        }
    }

    @Override
    public Window getWindow() {
        return AppContext.getActiveWindow();
    }
}
