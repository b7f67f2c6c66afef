package feature.pb.ui.tile_events;

import feature.backtesting.data.PartitionData;

import feature.desktop.tiles.BasicTilePanel;

/**
 * Tile event carrying {@link PartitionData}.
 */
public class ConfigTileEvent extends TileEvent {
  private PartitionData config;

  public PartitionData getConfig() {
    return config;
  }

  public PartitionData partitionData() {
    return config;
  }

  /**
   * Unlike most tile events, the source is typed as BasicTilePanel; config is not final but has
   * no setter.
   */
  public ConfigTileEvent(BasicTilePanel source, PartitionData config) {
    super(source);
    this.config = config;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitConfig(this);
  }
}
