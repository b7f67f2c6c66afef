package feature.pb.ui.tile_events;

import feature.backtesting.data.PortfolioConfig2;

import java.awt.Component;

/**
 * Tile event carrying a {@link PortfolioConfig2}.
 */
public class RecordTileEvent extends TileEvent {
  private final PortfolioConfig2 data;

  public PortfolioConfig2 getData() {
    return data;
  }

  /**
   * The record is kept by reference; a null value is stored without checks.
   */
  public RecordTileEvent(Component source, PortfolioConfig2 data) {
    super(source);
    this.data = data;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitRecord(this);
  }
}
