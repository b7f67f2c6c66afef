/*
 * Hyperlink listener for an HtmlMessagePanel that opens the Links.AD_PAGE target, passing the
 * panel, only when a link is activated; hover enter and exit events are ignored.
 */
package obtator.jclient;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import obtator.trader.common.url.Links;

class HyperlinkOpener implements HyperlinkListener {

    HyperlinkOpener(final HtmlMessagePanel owner) {
        this.owner = owner;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            Links.AD_PAGE.open(owner);
        }
    }

    final HtmlMessagePanel owner;
}
