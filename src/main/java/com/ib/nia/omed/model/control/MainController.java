package com.ib.nia.omed.model.control;

/**
 * The controller of the model navigator as its views reach it: the session's one
 * {@link ModelController}.
 */
public final class MainController {
    private MainController() {
    }

    public static ModelController getInstance() {
        return ModelController.getInstance();
    }
}
