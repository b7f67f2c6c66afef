package obtator.trader.common.document;

import javax.swing.JTextField;

/**
 * Makes text fields over limited documents.
 */
public final class TextDocuments {
    private TextDocuments() {
    }

    /**
     * A field of the given width in columns that takes up to maxLength characters through the
     * default filter.
     */
    public static JTextField createField(int maxLength, int columns, boolean strict) {
        return new JTextField(new LimitedDocument(maxLength, LimitedDocument.DEFAULT_FILTER, strict), null, columns);
    }
}
