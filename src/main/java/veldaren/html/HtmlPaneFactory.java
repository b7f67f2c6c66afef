package veldaren.html;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Makes read-only html panes, with links that tell a listener when they are clicked.
 */
public final class HtmlPaneFactory
{
    private static final HtmlPaneFactory INSTANCE = new HtmlPaneFactory();

    private HtmlPaneFactory()
    {
    }

    public static HtmlPaneFactory getInstance()
    {
        return INSTANCE;
    }

    public static HtmlPaneFactory instance()
    {
        return INSTANCE;
    }

    /**
     * Wraps the text in html tags, unless it is html already.
     */
    public static String toHtml(String text)
    {
        if (text == null)
            return "<html></html>";
        return text.trim().toLowerCase().startsWith("<html>") ? text : "<html>" + text + "</html>";
    }

    /**
     * A pane of the html in the font, whose links go to the listener.
     */
    public JTextPane createPane(String html, Font font, HyperlinkListener listener)
    {
        JTextPane pane = new JTextPane();
        pane.setContentType("text/html");
        pane.setEditable(false);
        pane.putClientProperty(JTextPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        if (font != null)
            pane.setFont(font);
        pane.setText(toHtml(html));
        if (listener != null)
            pane.addHyperlinkListener(listener);
        return pane;
    }

    /**
     * A pane of the html whose clicked links perform the action; the action command is the
     * link's target.
     */
    public JTextPane createHtmlPane(String html, final ActionListener listener)
    {
        final JTextPane pane = createPane(html, null, null);
        pane.addHyperlinkListener(new HyperlinkListener()
        {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e)
            {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && listener != null)
                    listener.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, e.getDescription()));
            }
        });
        return pane;
    }

    /**
     * A pane that shows the text as one link performing the action.
     */
    public JTextPane createLinkPane(String text, ActionListener listener)
    {
        return createHtmlPane("<a href=\"#action\">" + text + "</a>", listener);
    }
}
