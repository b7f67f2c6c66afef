package jalrotor;

import trader.common.factory.ToolWindow;

/**
 * The account windows among the tool windows of the application. They keep no state of their own
 * across hibernation, so the life cycle steps of a tool window leave them as they are.
 */
public class AccountsFactory implements ToolWindow
{
}
