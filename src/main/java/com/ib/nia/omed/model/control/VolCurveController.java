package com.ib.nia.omed.model.control;

import com.ib.nia.omed.model.ControlModel;

/**
 * Joins a volatility curve view to its settings: the view listens to the model and shows the
 * curves given to it.
 */
public class VolCurveController {
    private ControlModel model = new ControlModel();
    private ItemView view;

    public ControlModel getModel() {
        return model;
    }

    /** Replaces the settings; a view that listens to the old ones listens to the new ones. */
    public void setModel(ControlModel newModel) {
        ControlModel old = model;
        model = newModel;
        if (view instanceof ControlModelChangeListener) {
            ((ControlModelChangeListener) view).replaceListener(old, newModel);
        }
    }

    public void setView(ItemView view) {
        this.view = view;
    }
}
