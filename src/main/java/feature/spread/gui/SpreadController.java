package feature.spread.gui;

import feature.spread.SpreadModel;

/**
 * Drives a spread tab over its model.
 */
public class SpreadController {

    private final SpreadModel m_model;

    public SpreadController(SpreadModel model) {
        m_model = model;
    }

    public SpreadModel getModel() {
        return m_model;
    }
}
