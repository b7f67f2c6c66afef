/*
 * Carries one BacktestPortfolioConfig fixed at construction; accept routes to visitRecord, whose
 * handler reads the configuration back through getData.
 */
package feature.pb.ui.tile_events;

import feature.backtesting.data.BacktestPortfolioConfig;

import java.awt.Component;

/**
 * Tile event carrying a {@link BacktestPortfolioConfig}.
 */
public class RecordTileEvent extends TileEvent {
  private final BacktestPortfolioConfig data;

  public BacktestPortfolioConfig getData() {
    return data;
  }

  public RecordTileEvent(Component source, BacktestPortfolioConfig data) {
    super(source);
    this.data = data;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitRecord(this);
  }
}
