package veldaren.table;

/**
 * A node of the route tree that a route list shows.
 */
public interface RouteNode
{
    /**
     * Returns true when the user keeps the route among the favourites.
     */
    boolean isFavorite();

    /**
     * Returns true when the route is marked, for example as the current one.
     */
    boolean isMarked();
}
