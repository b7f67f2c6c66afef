package feature.watchlist;

import feature.sidecar.SideCarItem;

/**
 * A watchlist as the watchlist sidecar lists it: known by its id and shown by its name.
 */
public interface WatchlistEntity extends SideCarItem<Integer> {
    Integer getId();

    @Override
    String getName();

    @Override
    void setName(String name);

    @Override
    default Integer getKey() {
        return getId();
    }

    @Override
    default String getTitle() {
        return getName();
    }
}
