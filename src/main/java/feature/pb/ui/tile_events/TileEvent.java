/*
 * Base of all tile events: each subclass implements accept by calling its own visit method, which
 * gives typed double dispatch.
 */
package feature.pb.ui.tile_events;

import feature.event.SourcedEvent;

import java.awt.Component;

/**
 * Message sent to tile views.
 */
public abstract class TileEvent extends SourcedEvent {
  public static int dispatchCounter;

  public TileEvent(Component source) {
    super(source);
  }

  public abstract void accept(TileEventVisitor visitor);
}
