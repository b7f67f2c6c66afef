package elrelin;

import java.awt.Window;

import jclient.Connection;
import jclient.ContractProcessor;

/**
 * Decides where the security definitions found for an order go next: which ones to send on
 * the connection and which window asks the user to choose.
 */
public interface OrderRouter
{
	/** Routes the definitions; the processor is told of the outcome. */
	void route(Connection connection, SecDefList orders, ContractProcessor callback);

	/** The window that dialogs about the routing belong to. */
	Window getWindow();
}
