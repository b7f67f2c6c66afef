/*
 * Message pane that shows its text either as plain text or, when the text starts with "<html>", as
 * a parsed HTML document with one hyperlink listener. That listener is a LinkActionListener built
 * from the map and text when the map has entries, otherwise the HyperlinkHandler made for this
 * pane. The package-private static accessors expose the per-pane linkHandling flag to other
 * classes in the package.
 */
package obtator.jutils;

import java.awt.event.ActionListener;
import java.io.StringReader;
import java.util.Map;

import javax.swing.JTextPane;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class HtmlMessagePane extends JTextPane {

    public static final int DELAY_MS = 500;

    private boolean linkHandling = false;

    private final HyperlinkListener hyperlinkListener;

    public HtmlMessagePane(String text) {
        this(text, null);
    }

    public HtmlMessagePane(String text, Map<String, ActionListener> map) {
        this.hyperlinkListener = new HyperlinkHandler(this);
        boolean debug = Logging.debugMode;
        boolean isHtml;
        // Null text counts as plain text, and setText(null) just leaves the pane empty.
        if (!debug && text == null) {
            isHtml = false;
        } else {
            // The prefix test is exact and case-sensitive, so "<HTML>" or leading whitespace keeps
            // the text plain.
            isHtml = text.startsWith("<html>");
        }
        if (!debug) {
            if (!isHtml) {
                setText(text);
                return;
            }
            setEditorKit(new HTMLEditorKit());
            // Lets the HTML view fall back to the component's font and foreground colour where the
            // markup sets none.
            putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
            loadHtml(this, text);
            HyperlinkListener linkActionListener = this.hyperlinkListener;
            if (map != null && !map.isEmpty()) {
                linkActionListener = new LinkActionListener(this, map, text);
            }
            addHyperlinkListener(linkActionListener);
            return;
        }
        setText(text);
    }

    private void loadHtml(JTextPane pane, String html) {
        StringReader stringReader = new StringReader(html);
        try {
            pane.read(stringReader, new HTMLDocument());
        } catch (Exception e) {
            // Read failures are logged rather than thrown, so construction still completes.
            Logging.logErrorWithDetails("Unable to load message document", e);
        }
    }

    static boolean isLinkHandling(HtmlMessagePane pane) {
        return pane.linkHandling;
    }

    /**
     * Returns the stored value so a caller can set and test the flag in one expression.
     */
    static boolean setLinkHandling(HtmlMessagePane pane, boolean value) {
        pane.linkHandling = value;
        return value;
    }
}
