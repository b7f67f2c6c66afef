package feature.desktop.tiles.model;

import veldaren.wintab.ModelEvent;

/**
 * Hears the events of a tile's model.
 */
public abstract class ModelEventAdapter {
    public abstract void onEvent(ModelEvent event);
}
