package feature.benchmarker;

import feature.desktop.tiles.model.TileModel;

/**
 * Tells the listeners of the tile that its session changed; it runs as a task of that session,
 * so it is dropped once the session is replaced.
 */
class ModelEventTask extends TileModel {
    final BenchmarkerState context;
    final BenchmarkerModelEvent.Type type;

    ModelEventTask(BenchmarkerState context, BenchmarkerModelEvent.Type type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    public void execute() {
        context.getModel().fireEvent(new BenchmarkerModelEvent(context, type));
    }
}
