package com.ib.nia.omed.model.control;

import com.ib.nia.omed.model.ControlModel;

/**
 * Hears that a setting of the control model changed.
 */
public interface ControlListener {

    void controlChanged(ControlModel model);
}
