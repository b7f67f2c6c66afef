package feature.optionselector;

import feature.font.FontType;

import veldaren.wintab.WintabCallback;

/**
 * Joins the option selector's model and panel: a new choice or a turned subscription asks the
 * premium again, and each new premium refreshes the panel.
 */
class OptionSelectorController {
    private final OptionSelectorModel m_model;
    private final StatusIndicator m_statusIndicator = new StatusIndicator();
    private final OptionSelectorPanel m_panel;
    private final WintabCallback m_statusListener = new StatusEventListener(this);
    private final Runnable m_refreshTask = new RefreshTask(this);

    OptionSelectorController(OptionSelectorModel model, FontType fontType) {
        m_model = model;
        if (model.getSubscription().isEnabled()) {
            m_statusIndicator.setActive();
        }
        m_panel = new OptionSelectorPanel(this, fontType);
        model.getSelection().addListener(m_statusListener);
        model.addChangeTask(m_refreshTask);
        model.update();
    }

    OptionSelectorModel getModel() {
        return m_model;
    }

    void destroy() {
        m_model.getSelection().removeListener(m_statusListener);
        m_model.removeChangeTask(m_refreshTask);
        m_panel.destroy();
    }

    static OptionSelectorPanel getPanel(OptionSelectorController controller) {
        return controller.m_panel;
    }

    static StatusIndicator getStatusIndicator(OptionSelectorController controller) {
        return controller.m_statusIndicator;
    }

    /** What asks the premium again. */
    static OptionSelectorModel getUpdater(OptionSelectorController controller) {
        return controller.m_model;
    }
}
