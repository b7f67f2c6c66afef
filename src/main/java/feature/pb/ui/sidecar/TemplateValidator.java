package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;

import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;

/**
 * Checks a strategy template before it is kept: a template that is missing or not valid is
 * refused with a message for the user.
 */
class TemplateValidator {
    private final BacktestingToolTemplate template;

    TemplateValidator(BacktestingToolTemplate template) {
        this.template = template;
    }

    /**
     * @throws PopupException when the template is missing or not valid
     */
    void validate() throws PopupException {
        if (template == null || !template.isValid()) {
            throw new PopupException(TimeTagLabels.INVALID_TEMPLATE);
        }
    }
}
