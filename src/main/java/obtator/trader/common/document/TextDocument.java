package obtator.trader.common.document;

import obtator.trader.common.TraderUiUtils;

/**
 * The document of a plain text input field: up to TraderUiUtils.maxLength characters through the
 * default filter.
 */
public class TextDocument extends LimitedDocument {
    public TextDocument() {
        super(TraderUiUtils.maxLength, DEFAULT_FILTER, false);
    }
}
