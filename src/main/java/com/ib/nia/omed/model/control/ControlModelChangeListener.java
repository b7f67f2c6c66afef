package com.ib.nia.omed.model.control;

import com.ib.nia.omed.model.ControlModel;

/**
 * A view whose control model is replaced by another: it listens to the new one from then on.
 */
public interface ControlModelChangeListener {

    void replaceListener(ControlModel oldModel, ControlModel newModel);
}
