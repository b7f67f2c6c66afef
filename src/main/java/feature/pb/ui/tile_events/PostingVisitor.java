package feature.pb.ui.tile_events;

import feature.desktop.tiles.LayoutController;

/**
 * {@link TileEventVisitor} whose {@link #visitTileEvent(TileEvent)} hands each event to the
 * {@link LayoutController} as a runnable.
 */
public class PostingVisitor extends TileEventVisitor {
  private final LayoutController tiles;

  public PostingVisitor(LayoutController tiles) {
    this.tiles = tiles;
  }

  @Override
  void visitTileEvent(TileEvent e) {
    // Handing the event to invokeLater means the visit methods run later on the controller's
    // queue, not on the dispatching thread.
    tiles.invokeLater(new AcceptRunnable(this, e));
  }
}
