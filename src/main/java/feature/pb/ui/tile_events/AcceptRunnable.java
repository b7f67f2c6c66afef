/*
 * Defers a visit: PostingVisitor queues this runnable, and run calls event.accept with that
 * visitor.
 */
package feature.pb.ui.tile_events;

class AcceptRunnable implements Runnable {
  final TileEvent event;
  final PostingVisitor visitor;

  AcceptRunnable(PostingVisitor visitor, TileEvent event) {
    this.visitor = visitor;
    this.event = event;
  }

  @Override
  public void run() {
    event.accept(visitor);
  }
}
