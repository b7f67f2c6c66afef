/*
 * Payload-free event routed to visitPlain; the comparison panel treats it as a reset.
 */
package feature.pb.ui.tile_events;

import java.awt.Component;

/**
 * Generic tile event.
 */
public class PlainTileEvent extends TileEvent {
  public PlainTileEvent(Component source) {
    super(source);
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitPlain(this);
  }
}
