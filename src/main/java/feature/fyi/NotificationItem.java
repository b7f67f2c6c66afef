/*
 * Presents a notification model and its subscription through the Notification interface used by
 * the FYI panels. Headline, body, key and read state are read live from the model. The timestamp
 * is taken once, in the constructor. So setModel changes the text and key, but not the time or the
 * titles built from it.
 */
package feature.fyi;

import feature.fyi.lib.model.NotificationModel;

import java.text.SimpleDateFormat;

import jutils.CalendarDate;
import jutils.EventSource;
import jutils.LocalizedDateFormat;

public class NotificationItem implements Notification {
    private static final SimpleDateFormat DATE_FORMAT = new LocalizedDateFormat("MMM d");
    private NotificationModel model;
    private final Subscription status;
    private final CalendarDate timestamp;
    private final DeferredNotifier<Void> updates = new DeferredNotifier<>();

    @Override
    public String getHeadline() {
        return this.model.getHeadline();
    }

    @Override
    public boolean isRead() {
        return this.model.isRead();
    }

    @Override
    public String getKey() {
    	return model.getKey();
    }

    @Override
	public String getName() {
        return this.model.getHeadline();
    }

    @Override
	public String getTitle() {
        // Items from today show their time of day; older ones show a short month name and day
        // number.
        return this.timestamp.isToday() ? this.timestamp.getTimeText() : DATE_FORMAT.format(this.timestamp.getTimeInMillis());
    }

    @Override
	public String getLabel() {
        return this.timestamp.getTimeText();
    }

    @Override
	public String getBody() {
        return this.model.getBody();
    }

    @Override
	public Subscription getSubscription() {
        return this.status;
    }

    @Override
	public EventSource<Void> getChangeEvent() {
        return this.updates;
    }

    @Override
    public void setDetail(String detail) {
    }

    public void setModel(NotificationModel model) {
        this.model = model;
    }

    public NotificationItem(NotificationModel model, Subscription status) {
        this.model = model;
        this.status = status;
        this.timestamp = new CalendarDate(model.getTime());
    }

	@Override
	public boolean isSameAs(Notification notification) {
		// Means "is later than": true only when this item's timestamp is after the other's. The
		// argument must be a NotificationItem or the cast fails.
		return this.timestamp.after(((NotificationItem)notification).timestamp);
	}

    static CalendarDate getTimestamp(NotificationItem item) {
        return item.timestamp;
    }

}
