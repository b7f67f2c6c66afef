package feature.pb.ui.tile_events;

import feature.desktop.tiles.TileExecutor;

/**
 * {@link TileEventVisitor} whose {@link #visitTileEvent(TileEvent)} hands each event to the
 * {@link TileExecutor} as a runnable.
 */
public class PostingVisitor extends TileEventVisitor {
  private final TileExecutor tiles;

  public PostingVisitor(TileExecutor tiles) {
    this.tiles = tiles;
  }

  @Override
  void visitTileEvent(TileEvent e) {
    // Handing the event to invokeLater means the visit methods run later on the controller's
    // queue, not on the dispatching thread.
    tiles.invokeLater(new AcceptRunnable(this, e));
  }
}
