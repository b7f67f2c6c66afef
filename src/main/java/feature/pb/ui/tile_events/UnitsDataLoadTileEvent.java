/*
 * Carries BreakdownRow items, a UnitsDataLoadEvent.Type and an optional label; ApplyEventRunnable
 * uses the type to pick the panel's primary or benchmark slot.
 */
package feature.pb.ui.tile_events;

import feature.performance.BreakdownRow;

import java.awt.Component;
import java.util.List;

import obtator.jutils.ExceptionCauses;

public class UnitsDataLoadTileEvent extends TileEvent {
  private final List<BreakdownRow> items;
  private final UnitsDataLoadEvent.Type type;
  private String label;

  /**
   * The label is the only mutable field. ApplyEventRunnable reads it when it applies the event, so
   * set it before that.
   */
  public void setLabel(String label) {
    this.label = label;
  }

  public List<BreakdownRow> getItems() {
    return items;
  }

  public UnitsDataLoadEvent.Type getType() {
    return type;
  }

  public String getLabel() {
    return label;
  }

  public UnitsDataLoadTileEvent(Component source, UnitsDataLoadEvent.Type type, List<BreakdownRow> items) {
    super(source);
    this.type = type;
    this.items = items;
    // Raises ExceptionCauses.count by one, but only while dispatchCounter is non-zero.
    if (dispatchCounter != 0) {
      ExceptionCauses.count = ExceptionCauses.count + 1;
    }
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitUnitsDataLoad(this);
  }
}
