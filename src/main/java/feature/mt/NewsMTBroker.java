package feature.mt;

import feature.mt.shared.NewsMessage;
import feature.rss.newswire.NewsProvider;
import feature.rss.newswire.NewswireService;

import java.util.ArrayList;

import jclient.login.UserDirUsage;
import jclient.AppContext;

import jutils.Clock;

import trader.common.factory.ServiceFactory;

import obtator.teltelio.CryptoUtils;
import obtator.jclient.login.LoginUser;
import obtator.jutils.ExceptionCauses;

/** Controller for news subscriptions. */
public class NewsMTBroker
{
    /// The placeholder source of subscription messages.
    private static final String DUMMY_SOURCE = "dummy";
    /// Guards the current message.
    private final Object lock;
    /// The current subscription message.
    private NewsMessage currentRequest;
    /// Listeners waiting for the first message.
    private final ArrayList<MessageListener> pendingListeners;

    /**
     * Session.
     */
    private static AppContext getSession() { return AppContext.getInstance(); }

    /**
     * News service.
     */
    private static NewswireService getNewsService()
    {
        ServiceFactory context = getSession().getFactory();
        // With no factory, this falls back to the defaults' news service only while active is
        // clear.
        if (!NewsMTService.active) {
            if (context == null) return getSession()
                .getDefaults().getNewsService();
            context = getSession().getFactory();
        }
        return context.getNewsService();
    }

    /** Public constructor. */
    public NewsMTBroker()
    {
        boolean wasActive = NewsMTService.active;
        // prepare
        lock = new Object();
        currentRequest = NewsMessage.EMPTY;
        pendingListeners = new ArrayList<MessageListener>();
        // A nonzero ExceptionCauses.count flips the global active switch relative to its value on
        // entry.
        if (ExceptionCauses.count != 0) {
            NewsMTService.active = !wasActive;
        }
    }

    /**
     * Build the subscription message and notify the waiting listeners.
     */
    public void sendSubscriptions()
    {
        NewswireService service = getNewsService();
        /* building subscription list */
        StringBuilder data = new StringBuilder();
        // Format is scrambled user id; comma-joined subscribed source codes; Clock.now() / 1000; a
        // random number in [0, 1e9).
        data.append(getUserId()).append(";");
        boolean first = true;
        // Example: with A unsubscribed and B, C subscribed, the list becomes "B,C".
        for (NewsProvider source : service.getSources())
        {
            if (source.isSubscribed()) {
                if (!first) {
                    data.append(",");
                }
                data.append(source.sourceCode());
                // only an earlier subscribed source adds a separator
                first = false;
            }
        }
        data.append(";").append(Clock.now() / 1000);
        data.append(";").append((long) (Math.random() * 1000000000));
        // The new message is published before the queue is drained. A listener queued after the
        // drain finds hasMessage true and is answered directly.
        synchronized (lock) {
            // publish the new subscription message
            currentRequest = new NewsMessage(
                data.toString(), DUMMY_SOURCE);
        }
        MessageListener[] listeners;
        synchronized (pendingListeners) {
            // Copy and clear under the lock, then notify outside it, so listeners run on the
            // dispatcher without holding pendingListeners.
            listeners = pendingListeners.toArray(new MessageListener[0]);
            pendingListeners.clear();
        }
        for (MessageListener listener : listeners) {
            // Read per listener, so a concurrent sendSubscriptions can give later listeners a
            // newer message.
            NewsMessage message = getCurrentMessage();
            getSession().getDispatcher()
                .dispatch(new ListenerNotifier(this, listener, message));
        }
    }

    public static String getUserId()
    {
        UserDirUsage usage = UserDirUsage.SETTINGS;
        LoginUser user = getSession().getSessionManager().getUser();
        String userName;
        // usage is always SETTINGS, so the alternate name is used whenever active is clear and the
        // user has one.
        if (usage == UserDirUsage.SETTINGS && !NewsMTService.active && user.hasAltUserName()) {
            userName = user.getAltUserName();
        } else {
            userName = user.getUserName();
        }
        return CryptoUtils.scramble(userName);
    }

    /// The current feed.
    private NewsMessage getCurrentMessage()
    {
        synchronized (lock) {
            return currentRequest;
        }
    }

    /// Subscribe for the market news.
    public synchronized void subscribe(MessageListener listener)
    {
        // When active is set or the service is unavailable, the listener receives the error
        // message on the dispatcher.
        if (!NewsMTService.active) {
            if (getNewsService().isAvailable()) {
                deliverOrQueue(listener);
                return;
            }
        }
        // report error
        getSession().getDispatcher().dispatch(new ErrorNotifier(this, listener));
    }

    /// Deliver the latest message or queue the listener for later delivery.
    private void deliverOrQueue(MessageListener listener)
    {
        // While active is set, listeners are always queued. A ready message is delivered
        // synchronously on the subscribing thread, not through the dispatcher.
        boolean found;
        synchronized (pendingListeners) {
            found = NewsMTService.active ? false : hasMessage();
            if (!found) {
                // queue notification until message received
                pendingListeners.add(listener);
            }
        }
        if (found) {
            // was ready
            listener.onMessage(currentRequest);
        }
    }

    /// If a message in non-empty.
    private boolean hasMessage()
    {
        synchronized (lock) {
            // Identity check against the EMPTY sentinel set in the constructor.
            return currentRequest != NewsMessage.EMPTY;
        }
    }
}
