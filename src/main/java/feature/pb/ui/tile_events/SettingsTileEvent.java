package feature.pb.ui.tile_events;

import feature.backtesting.data.StrategyPositions;

import feature.desktop.tiles.BasicTilePanel;

/**
 * Tile-associated event containing {@link StrategyPositions}.
 */
public class SettingsTileEvent extends TileEvent {
  private StrategyPositions settings;

  public StrategyPositions getSettings() {
    return settings;
  }

  /** The composition of the strategy that the event carries. */
  public StrategyPositions composition() {
    return settings;
  }

  /**
   * The source is typed as BasicTilePanel; settings has no setter after construction.
   */
  public SettingsTileEvent(BasicTilePanel source, StrategyPositions settings) {
    super(source);
    this.settings = settings;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitSettings(this);
  }
}
