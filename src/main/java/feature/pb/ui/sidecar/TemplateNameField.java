package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplateProxy;

import javax.swing.JTextField;

import jutils.ErrorLog;

/**
 * The name field of an edited template: what is typed becomes the template's name, and a name
 * that the template gets elsewhere shows in the field.
 */
class TemplateNameField extends JTextField {
    private final BacktestingToolTemplateProxy m_model;
    private boolean m_busy;

    TemplateNameField(BacktestingToolTemplateProxy model) {
        m_model = model;
        setText(model.getName());
        getDocument().addDocumentListener(new SearchFieldListener(this));
        model.addListener(new TemplateNameListener(this));
    }

    /** Shows the template's name in the field. */
    void refresh() {
        if (!ErrorLog.areEqual(getText(), m_model.getName())) {
            setText(m_model.getName());
        }
    }

    /** Gives the template the text of the field as its name. */
    void applyText() {
        m_busy = true;
        try {
            m_model.setName(getText());
        } finally {
            m_busy = false;
        }
    }

    /** Whether the field is renaming the template itself. */
    static boolean isBusy(TemplateNameField renderer) {
        return renderer.m_busy;
    }

    static BacktestingToolTemplateProxy getModel(TemplateNameField renderer) {
        return renderer.m_model;
    }
}
