/*
 * Carries one CompositionWeights value; accept routes to visitData, and getData and weights return
 * the same stored reference, so callers may use either name.
 */
package feature.pb.ui.tile_events;

import feature.backtesting.data.CompositionWeights;

import java.awt.Component;

/**
 * Tile event carrying {@link CompositionWeights}.
 */
public class DataTileEvent extends TileEvent {
  private final CompositionWeights data;

  public CompositionWeights getData() {
    return data;
  }

  public CompositionWeights weights() {
    return data;
  }

  public DataTileEvent(Component source, CompositionWeights data) {
    super(source);
    this.data = data;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitData(this);
  }
}
