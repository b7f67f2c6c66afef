package trader.common;

/**
 * A group of actions, named by the key of the menu that lists them.
 */
public interface ActionCategory
{
    String getMenuKey();
}
