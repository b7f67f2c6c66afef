/*
 * Carries one BacktestingToolTemplate for a source component; accept routes to visitBacktesting,
 * so the handler receives the typed event and reads the template through getTemplate.
 */
package feature.pb.ui.tile_events;

import feature.backtesting.data.BacktestingToolTemplate;

import java.awt.Component;

/**
 * Tile event carrying a {@link BacktestingToolTemplate}.
 */
public class BacktestingTileEvent extends TileEvent {
  private final BacktestingToolTemplate template;

  public BacktestingToolTemplate getTemplate() {
    return template;
  }

  public BacktestingTileEvent(Component source, BacktestingToolTemplate template) {
    super(source);
    this.template = template;
  }

  @Override
  public void accept(TileEventVisitor visitor) {
    visitor.visitBacktesting(this);
  }
}
