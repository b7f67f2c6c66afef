/*
 * Payload-free event routed to visitBasic; ApplyEventRunnable treats it as a reset of the
 * comparison panel.
 */
package feature.pb.ui.tile_events;

import java.awt.Component;

/**
 * Generic tile event.
 */
public class BasicTileEvent extends TileEvent {
  public BasicTileEvent(Component source) {
    super(source);
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitBasic(this);
  }
}
