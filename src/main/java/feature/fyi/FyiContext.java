package feature.fyi;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.common.db.DatabaseListener;
import feature.sidecar.ListBaseSidecarWindow;
import feature.sidecar.SideCarModel;
import feature.sidecar.SideCarModelBase;

import jutils.thread.BoundedQueue;
import jutils.thread.TaskQueue;

import obtator.trader.common.DerivativeManagerHolder;

import veldaren.sidecar.SidecarContainer;
import veldaren.sidecar.SidecarLayoutBase;

/**
 * The FYI notifications sidecar: one list of the notifications, newest first. It holds what its
 * notification panels share: the font, the colours, a task queue run on the event thread, the
 * panels to destroy with it, the notifications to mark read when it closes, and the notification
 * to open.
 */
class FyiContext extends ListBaseSidecarWindow<Notification, String> {
    private static final long serialVersionUID = 1L;

    private final List<DerivativeManagerHolder> m_registered = new CopyOnWriteArrayList<DerivativeManagerHolder>();
    private final List<ShownNotification> m_entries = new ArrayList<ShownNotification>();
    private final BoundedQueue<Runnable> m_taskQueue = new BoundedQueue<Runnable>(100, Runnable::run);
    private volatile String m_selectedId;

    @SuppressWarnings("unchecked")
    private FyiContext(Window owner, SidecarLayoutBase layout, Option... options) {
        super(owner, null, layout, new SideCarModel[] { new NotificationsModel() }, options);
    }

    /** A sidecar placed above the content of the owner window. */
    static FyiContext create(Window owner, Component content, Option... options) {
        return new FyiContext(owner, new FyiSidecarLayout(owner, content), options);
    }

    @Override
    protected FyiSidecarView createPanel(Object data) {
        return new FyiSidecarView(this);
    }

    FYINotificationsSidecarWindow.FYIExpandableSchema getSchema() {
        return FYINotificationsSidecarWindow.FYIExpandableSchema.MESSAGE;
    }

    Font getMessageFont() {
        return getFont();
    }

    SidecarContainer getContentPanel() {
        return getContainer();
    }

    /** The size that the content asks for. */
    Dimension getContentSize() {
        return new Dimension(getContainer().getPreferredSize());
    }

    TaskQueue<Runnable> getTaskQueue() {
        return m_taskQueue;
    }

    List<ShownNotification> getEntries() {
        return m_entries;
    }

    /** The key of the notification to open, or null. */
    String getSelectedId() {
        return m_selectedId;
    }

    void setSelectedId(String key) {
        m_selectedId = key;
    }

    /** Keeps the panel, to be destroyed with the sidecar's content. */
    void register(DerivativeManagerHolder panel) {
        m_registered.add(panel);
    }

    /** Destroys the panels that were registered. */
    void clear() {
        for (DerivativeManagerHolder panel : m_registered) {
            panel.destroy();
        }
        m_registered.clear();
    }

    @Override
    public void dispose() {
        for (ShownNotification entry : m_entries) {
            if (entry.isRead() && !entry.getNotification().isRead()) {
                FyiManager.getInstance().markNotificationRead(entry.getNotification());
            }
        }
        m_entries.clear();
        clear();
        m_taskQueue.destroy();
        super.dispose();
    }

    /**
     * The notifications that the manager holds.
     */
    private static final class NotificationsModel extends SideCarModelBase<ListBaseSidecarWindow<Notification, String>, Notification, String> {

        @Override
        public List<? extends Notification> getItems() {
            return FyiManager.getInstance().getNotifications();
        }

        @Override
        public boolean isLoading() {
            return false;
        }

        @Override
        public Notification findItem(String name) {
            for (Notification notification : getItems()) {
                if (notification.getName().equals(name)) {
                    return notification;
                }
            }
            return null;
        }

        @Override
        public void addListener(DatabaseListener<Notification> listener) {
            FyiManager.getInstance().addNotificationListener(listener);
        }

        @Override
        public void removeListener(DatabaseListener<Notification> listener) {
            FyiManager.getInstance().removeNotificationListener(listener);
        }
    }
}
