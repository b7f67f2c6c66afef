package feature.pb.ui.tile_events;

import feature.event.BaseEvent;

import java.awt.Component;

/**
 * Tile-associated event where the {@link #getFlag() flag} is relevant to a toggling-on behavior specifically.
 */
public class ToggleTileEvent extends TileEvent {
  private final boolean flag;

  public boolean getFlag() {
    return flag;
  }

  public ToggleTileEvent(Component source, boolean flag) {
    super(source);
    this.flag = flag;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitToggle(this);
  }

  /**
   * Utility for extracting toggled value, to which anyone responding to a toggle gesture should respond.
   *
   * @param event event to inspect
   * @return Calculated toggled state, or null if supplied event is not a toggle event
   */
  public static Boolean resolveToggle(BaseEvent event) {
    // The counter is read once so both checks below use the same value.
    int counter = dispatchCounter;
    boolean targetValue = event instanceof ToggleTileEvent;
    // With a zero counter, any event that is not a ToggleTileEvent yields null.
    if (counter == 0) {
      if (!targetValue) {
        return null;
      }

      targetValue = ((ToggleTileEvent) event).getFlag();
    }
    if (counter == 0) {
      // The flag is returned as is: a ToggleTileEvent with flag true resolves to true, and false to
      // false.
      return targetValue;
    }
    return targetValue;
  }
}
