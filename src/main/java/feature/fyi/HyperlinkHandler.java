package feature.fyi;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import obtator.trader.common.LinkOpener;

/**
 * Opens the links of a message when they are clicked.
 */
class HyperlinkHandler implements HyperlinkListener {
    final HtmlMessagePane pane;

    HyperlinkHandler(HtmlMessagePane pane) {
        this.pane = pane;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            LinkOpener.open(e.getURL() != null ? e.getURL().toString() : e.getDescription());
        }
    }
}
