/*
 * Carries an AccountPartitionRegistry that is set once at construction; accept routes to
 * visitModel, and the handler reads the registry through getModel, which returns the stored
 * reference.
 */
package feature.pb.ui.tile_events;

import feature.backtesting.data.AccountPartitionRegistry;

import java.awt.Component;

/**
 * Tile-associated event carrying an {@link AccountPartitionRegistry}.
 */
public class ModelTileEvent extends TileEvent {
  private final AccountPartitionRegistry model;

  public AccountPartitionRegistry getModel() {
    return model;
  }

  public ModelTileEvent(Component source, AccountPartitionRegistry model) {
    super(source);
    this.model = model;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitModel(this);
  }
}
