package feature.pb.ui.tile_events;

import java.awt.Component;

/**
 * Tile-associated event where the {@link #getFlag() flag} is relevant to the task.
 */
public class FlagTileEvent extends TileEvent {
  private final boolean flag;  //  generic flag, relevant to specific interface

  public boolean getFlag() {
    return flag;
  }

  public FlagTileEvent(Component source, boolean flag) {
    super(source);
    this.flag = flag;
  }

  /**
   * Routes to visitFlag; what the flag means is left to the visitor handling it.
   */
  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitFlag(this);
  }
}
