package com.ib.nia.omed.model.control;

import com.ib.jolt.ref.Volatility.VolUnit;
import com.ib.nia.omed.view.ModelNavigatorView;

import obtator.feature.configure.language.Language;

/**
 * The controller of the model navigator: one per session, created on first use and dropped by
 * {@link #release()}. It owns the view and the volatility unit in which values are shown.
 */
public final class ModelController {
    private static ModelController instance;

    private final ModelNavigatorView view = new ModelNavigatorView();
    private VolUnit volUnit = VolUnit.PerYear;

    private ModelController() {
    }

    public static synchronized ModelController getInstance() {
        if (instance == null)
            instance = new ModelController();
        return instance;
    }

    public ModelNavigatorView getView() {
        return view;
    }

    public synchronized VolUnit getVolUnit() {
        return volUnit;
    }

    public synchronized void setVolUnit(VolUnit volUnit) {
        this.volUnit = volUnit;
        view.showVolUnit(Language.translate(volUnit.name(), volUnit.name()));
    }

    /** Drops this controller; the next {@link #getInstance()} starts a new one. */
    public void release() {
        synchronized (ModelController.class) {
            if (instance == this)
                instance = null;
        }
    }
}
