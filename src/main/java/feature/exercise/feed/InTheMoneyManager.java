package feature.exercise.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.MarketDataContract;
import jclient.MarketDataListener;

/**
 * The in-the-money feeds of the options that are being exercised, one per option. Subscribers
 * hear of each price change of the option.
 */
public class InTheMoneyManager {
    private final Map<Integer, InTheMoneyFeed> feeds = new ConcurrentHashMap<Integer, InTheMoneyFeed>();

    public boolean hasFeed(MarketDataContract option) {
        return feeds.containsKey(option.getConid());
    }

    /** The option's feed, made on first use. */
    public InTheMoneyFeed getFeed(MarketDataContract option) {
        return feeds.computeIfAbsent(option.getConid(), k -> new InTheMoneyFeed(option));
    }

    /** The in-the-money amount of the option now; null while it is not known. */
    public ExerciseFeedEntry findEntry(MarketDataContract option) {
        InTheMoneyData data = getFeed(option).getData();
        return data.isAvailable() ? new ExerciseFeedEntry(option, data.getInTheMoney()) : null;
    }

    /** The listener hears of each price change of the option until it unsubscribes. */
    public void subscribe(MarketDataContract option, MarketDataListener listener) {
        getFeed(option);
        option.getQuote().addListener(listener);
    }

    public void unsubscribe(MarketDataContract option, MarketDataListener listener) {
        option.getQuote().removeListener(listener);
    }
}
