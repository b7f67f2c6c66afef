package feature.desktop.tiles.model;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * Hears the events of a tile's model.
 */
public abstract class ModelEventAdapter implements WintabCallback {
    @Override
    public abstract void onEvent(ModelEvent event);
}
