package trader.common.document;

import obtator.trader.common.document.TextDocument;

/**
 * Makes the documents of input fields.
 */
public final class DocumentFactory
{
    private DocumentFactory()
    {
    }

    /** A new text document with the default filter. */
    public static TextDocument createDocument()
    {
        return new TextDocument();
    }
}
