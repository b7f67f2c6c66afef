package feature.backtesting.data;

import jutils.async.AsyncCallback;

/**
 * Manages the saved templates of the tool: a template is deleted from its repository once the
 * user has confirmed.
 */
public class TemplateManager {
    private final TemplateRepository m_templates;

    public TemplateManager(TemplateRepository templates) {
        m_templates = templates;
    }

    /**
     * Deletes the confirmed template without asking again; the callback gets whether it was
     * deleted.
     */
    static void deleteTemplate(TemplateManager manager, BacktestingToolTemplate template, AsyncCallback<Boolean> callback) {
        try {
            callback.onSuccess(Boolean.valueOf(manager.m_templates.delete(template, null)));
        } catch (RuntimeException error) {
            callback.onFailure(error);
        }
    }
}
