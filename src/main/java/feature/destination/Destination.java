package feature.destination;

import veldaren.table.RouteNode;

/**
 * A destination that orders can be routed to: its name and type, and whether the user keeps it
 * among the favourites or it is marked. Destinations are equal when name and type are.
 */
public class Destination implements RouteNode {
    private final String m_name;
    private final DestinationType m_type;
    private final boolean m_favorite;
    private final boolean m_marked;

    public Destination(String name, DestinationType type, boolean favorite, boolean marked) {
        m_name = name;
        m_type = type;
        m_favorite = favorite;
        m_marked = marked;
    }

    public DestinationType getType() {
        return m_type;
    }

    @Override
    public boolean isFavorite() {
        return m_favorite;
    }

    @Override
    public boolean isMarked() {
        return m_marked;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Destination)) {
            return false;
        }
        Destination other = (Destination) o;
        return m_type == other.m_type && String.valueOf(m_name).equals(String.valueOf(other.m_name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(m_name).hashCode() * 31 + (m_type == null ? 0 : m_type.hashCode());
    }

    @Override
    public String toString() {
        return m_name;
    }
}
