package jclient;

import java.util.ArrayList;
import java.util.List;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.NewsSources;
import feature.rss.newswire.Newswire;
import feature.rss.newswire.NewswireService;
import feature.rss.newswire.NewswireType;
import feature.rss.newswire.SourceCapability;

import jfix.FixMessage;
import jfix.FixRequest;

import jutils.ArString;
import jutils.MessageListener;

/**
 * Asks the server for the news sources of the session (kind 170) and puts them into the newswire
 * service. Each source of the answer is one entry of the group 6580: 6581 its code, 6582 its code
 * in the news service, 6583 its name, 6584 the codes of its capabilities, 6585 1 when it must be
 * paid for and 6586 1 when the user subscribed to it. Once they are in, the newswires that they
 * serve are available and the listeners of the PAID_TOPNEWS property hear of it.
 */
public class NewsSourceService implements MessageListener<FixMessage> {
    static final int NEWS_SOURCES = 170;
    private static final String PAID_TOPNEWS = "PAID_TOPNEWS";

    private final AppContext m_context;
    private final NewswireService m_service;
    private final Newswire m_newswire;

    NewsSourceService(AppContext context, NewswireService service, Newswire newswire) {
        m_context = context;
        m_service = service;
        m_newswire = newswire;
        context.addMessageListener(this);
    }

    public void requestSources() {
        m_context.send(new FixRequest() {
            @Override
            public void writeFields(StringBuffer sb) {
                appendField(sb, 6040, NEWS_SOURCES);
                appendField(sb, 6556, "N" + NEWS_SOURCES);
            }
        });
    }

    @Override
    public void onMessage(FixMessage message) {
        if (!String.valueOf(NEWS_SOURCES).equals(message.getFirst("6040"))) {
            return;
        }
        ArString codes = message.get("6581");
        int n = codes == null ? 0 : codes.size();
        List<NewsSource> sources = new ArrayList<NewsSource>();
        for (int i = 0; i < n; i++) {
            sources.add(new NewsSource(codes.get(i), field(message, "6582", i), field(message, "6583", i),
                "1".equals(field(message, "6585", i)), "1".equals(field(message, "6586", i)),
                capabilities(field(message, "6584", i))));
        }
        m_service.setSources(new NewsSources(sources));
        for (NewsSource source : sources) {
            if (source.hasCapability(SourceCapability.NEWS)) {
                m_newswire.setAvailable(NewswireType.NEWS);
            }
            if (source.hasCapability(SourceCapability.RESEARCH)) {
                m_newswire.setAvailable(NewswireType.RESEARCH);
            }
        }
        m_context.getPropertySupport().firePropertyChange(PAID_TOPNEWS, null, Integer.valueOf(n));
    }

    private static String field(FixMessage message, String tag, int index) {
        ArString values = message.get(tag);
        return values != null && index < values.size() ? values.get(index) : "";
    }

    private static SourceCapability[] capabilities(String codes) {
        List<SourceCapability> found = new ArrayList<SourceCapability>();
        for (SourceCapability capability : SourceCapability.values()) {
            if (codes.contains(capability.code())) {
                found.add(capability);
            }
        }
        return found.toArray(new SourceCapability[0]);
    }
}
