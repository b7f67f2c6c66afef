package veldaren.table;

/**
 * A row of a route list: a node of the route tree, shown either with its favourite icon and
 * marks, or plainly.
 */
public class RouteEntry
{
    private final RouteNode m_node;
    private final boolean m_plain;

    public RouteEntry(RouteNode node, boolean plain)
    {
        m_node = node;
        m_plain = plain;
    }

    public RouteNode getNode()
    {
        return m_node;
    }

    public boolean isPlain()
    {
        return m_plain;
    }

    @Override
    public String toString()
    {
        return String.valueOf(m_node);
    }
}
