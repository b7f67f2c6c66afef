/*
 * Payload-free event routed to visitSimple; the industry comparison panel clears its state when it
 * applies this event.
 */
package feature.pb.ui.tile_events;

import java.awt.Component;

/**
 * Generic tile-associated event.
 */
public class SimpleTileEvent extends TileEvent {
  public SimpleTileEvent(Component source) {
    super(source);
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitSimple(this);
  }
}
