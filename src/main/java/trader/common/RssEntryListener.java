package trader.common;

import jclient.PriceSnapshot;

import jfix.FixNewsType;
import jfix.InstrumentDetails;

class RssEntryListener implements feature.rss.FeedEventSink {
    
    private final feature.rss.UserProfile feed;
    private final PriceSnapshot client;
    
    private RssEntryListener(feature.rss.UserProfile feed, PriceSnapshot client) {
        this.feed = feed;
        this.client = client;
    }
  
    @Override
    public void onItem(String title, String detail) {
        TraderApp.getInstance().getNewsModel().add(new RssNewsItem(feed, feed.getId(), FixNewsType.HTMLMSG, buildBody(title, detail), buildCopyright(), null));
    }

    private String buildBody(String title, String detail) {
        StringBuilder buff = new StringBuilder(200);
        buff.append("<html>");

        // The item detail goes through HtmlText.format only when the item has a title. Otherwise
        // it is appended as is.
        if (jutils.ErrorLog.hasText(title)) { // rss has TITLE
            buff.append(feature.mt.client.HtmlText.format(detail, false));
        } else {
            buff.append(detail);
        }
        
        // pListTag is the same builder as buff, so the symbol lands before the closing html tag;
        // stocks show the local symbol, other types the plain symbol.
        StringBuilder pListTag = buff
            .append("<br>").append(trader.common.tag.TimeTagLabels.SYMBOL.getText()).append(":&nbsp;");
          
        if (client.getContract().getType() == InstrumentDetails.STOCK_TYPE)
            pListTag.append(client.getContract().getLocalSymbol());
        else
            pListTag.append(client.getContract().getSymbol());

        buff.append("</html>");
        return buff.toString();
    }

    private String buildCopyright() {
        // append a (optional) copyright
        StringBuilder buff = new StringBuilder(30);
        buff.append(feed.getChannel().copyright().getText())
            .append(TraderApp.getDateFormat().format(feed.getDate()));
        return buff.toString();
    }
}
