package feature.benchmarker.control;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import jhelp.HelpBrowser;

/**
 * Opens the links of the benchmarker's info text in the browser.
 */
class LinkClickHandler implements HyperlinkListener {
    final BenchmarkerControlView view;

    LinkClickHandler(BenchmarkerControlView view) {
        this.view = view;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent event) {
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            HelpBrowser.getInstance().open(event.getURL() != null ? event.getURL().toString() : event.getDescription());
        }
    }
}
