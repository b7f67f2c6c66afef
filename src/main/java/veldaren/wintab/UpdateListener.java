package veldaren.wintab;

/**
 * Hears when the model of a window tab was updated.
 */
public interface UpdateListener {

    void onUpdate();
}
