/*
 * Tells a tile which PerformanceDataType to use: accept routes to visitPerformance, and the
 * handler reads the type through getDataType, which is fixed at construction.
 */
package feature.pb.ui.tile_events;

import feature.backtesting.data.PerformanceDataType;

import java.awt.Component;

/**
 * Event providing {@link PerformanceDataType} to a tile.
 */
public class PerformanceTileEvent extends TileEvent {
  private final PerformanceDataType dataType;

  public PerformanceDataType getDataType() {
    return dataType;
  }

  public PerformanceTileEvent(Component source, PerformanceDataType dataType) {
    super(source);
    this.dataType = dataType;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitPerformance(this);
  }
}
