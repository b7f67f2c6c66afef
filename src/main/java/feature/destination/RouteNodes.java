package feature.destination;

import veldaren.table.RouteNode;

/**
 * The nodes of a route list that are not routes.
 */
public final class RouteNodes {
    /** The line between groups of routes. */
    public static final RouteNode SEPARATOR = new RouteNode() {
        @Override
        public boolean isFavorite() {
            return false;
        }

        @Override
        public boolean isMarked() {
            return false;
        }

        @Override
        public String toString() {
            return "";
        }
    };

    private RouteNodes() {
    }
}
