/*
 * Tile task that runs the given Runnable when executed and keeps the valuation task that created
 * it.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class RunnableTask extends TileModel {

    RunnableTask(ValuationTask parent, TileContext context, Runnable action) {
        super(context);
        this.owner = parent;
        this.action = action;
    }

    final Runnable action;
    final ValuationTask owner;

    @Override public void execute() {
        action.run();
    }
}
