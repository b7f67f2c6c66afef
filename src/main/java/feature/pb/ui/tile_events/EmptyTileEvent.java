/*
 * Payload-free event routed to visitEmpty; the industry comparison panel clears its adapters,
 * series and selection on it.
 */
package feature.pb.ui.tile_events;

import java.awt.Component;

/**
 * Tile event without payload.
 */
public class EmptyTileEvent extends TileEvent {
  public EmptyTileEvent(Component source) {
    super(source);
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitEmpty(this);
  }
}
