/*
 * Orders notifications by timestamp. ASCENDING puts the oldest first, and DESCENDING negates each
 * comparison so the newest comes first.
 */
package feature.fyi;

import java.util.Comparator;

public class NotificationComparator implements Comparator<NotificationItem> {
    public static final NotificationComparator ASCENDING = new NotificationComparator(1);
    public static final NotificationComparator DESCENDING = new NotificationComparator(-1);
    private final int direction;

    private NotificationComparator(int i) {
        this.direction = i;
    }

    @Override
    public int compare(NotificationItem a, NotificationItem b) {
        return NotificationItem.getTimestamp(a).compareTo(NotificationItem.getTimestamp(b)) * this.direction;
    }
}
