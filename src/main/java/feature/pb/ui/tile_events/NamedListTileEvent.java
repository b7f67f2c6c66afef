/*
 * Carries a name and a SubscriptionSettings list from a BasicTilePanel source, routed to
 * visitNamedList; both are stored as passed and have no setters.
 */
package feature.pb.ui.tile_events;

import feature.desktop.tiles.BasicTilePanel;

import veldaren.sidecar.SubscriptionSettings;

import obtator.jutils.ExceptionCauses;

import java.util.List;

/**
 * Tile event carrying a name and a list of {@link SubscriptionSettings}.
 */
public class NamedListTileEvent extends TileEvent {
  private String name;
  private List<SubscriptionSettings> items;

  public String getName() {
    return name;
  }

  public List<SubscriptionSettings> getItems() {
    return items;
  }

  public NamedListTileEvent(BasicTilePanel source, String name, List<SubscriptionSettings> items) {
    super(source);
    int counter = dispatchCounter;
    this.name = name;
    this.items = items;
    // The static dispatchCounter shared by all tile events rises by one here only when
    // ExceptionCauses.count is non-zero; otherwise it keeps its value.
    if (ExceptionCauses.count != 0) {
      counter++;
      dispatchCounter = counter;
    }
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitNamedList(this);
  }
}
