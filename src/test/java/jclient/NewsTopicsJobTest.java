package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeListener;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceRegistry;
import pelbetec.ShowTopicChooserAction;

/**
 * The news topic chooser's job: the session's news sources come from the server, and the chooser
 * searches only those that must be paid for and that the user subscribed to.
 */
public class NewsTopicsJobTest {
    @Test
    public void takesTopicsOnlyFromPaidSubscribedSources() throws Exception {
        AppContext context = LoggedInSession.start();
        BlockingQueue<Object> arrived = new LinkedBlockingQueue<Object>();
        PropertyChangeListener listener = e -> {
            if ("PAID_TOPNEWS".equals(e.getPropertyName())) {
                arrived.add(e.getNewValue());
            }
        };
        context.getPropertySupport().addPropertyListener(listener);
        context.getServices().getNewsSourceService().requestSources();
        assertEquals(3, LoggedInSession.next(arrived));
        context.getPropertySupport().removePropertyListener(listener);

        SourceRegistry registry = context.getNewsManager().getRegistry();
        NewsSource wire = registry.getSource("SW");
        assertTrue(wire.isPaid());
        assertFalse(wire.isSubscribed());
        assertTrue(registry.getSource("MN").isSubscribed());
        assertNull(ShowTopicChooserAction.createTopicForCode("SW"));
        assertNull(ShowTopicChooserAction.createTopicForCode("MN"));
    }
}
