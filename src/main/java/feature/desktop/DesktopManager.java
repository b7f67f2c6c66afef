/*
 * Keeps a registry of desktop entries and coordinates them: it finds the desktop for a window or
 * screen area, snaps windows, hides or shows desktops, enables them and checks whether they are
 * ready. The constructor installs a global AWT listener and a broadcaster, and both hold this
 * manager. Other package code reaches the private sidecar and dispose logic through the static
 * forwarders at the end. Callbacks are collected per container name and run on the session
 * executor when that container's callbacks are removed. User notifications pass through a rate
 * limiter that keeps recent request times per message kind.
 */
package feature.desktop;

import java.awt.AWTEvent;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JFrame;

import feature.messages.MessageCallback;
import feature.messages.MessageType;
import feature.messages.Messages;
import feature.welcome.WindowRegistry;

import jclient.ColorUtil;
import jclient.AppContext;
import jclient.page.PageMode;

import belvalio.InternalFrameConfiguration;
import belvalio.WindowConfiguration;

import veldaren.plaf.SidecarPanel;
import veldaren.DialogUtils;
import veldaren.sidecar.SidecarDisplay;
import veldaren.sidecar.SidecarPlacement;

import jutils.ErrorLog;
import jutils.ListenerList;

import trader.workspace.WindowLayouts;
import trader.workspace.Workspace;

import obtator.desktop.SnapType;
import obtator.jclient.MainWindow;
import obtator.jutils.ListenerRegistry;

/**
 * Implementation of the DesktopService. This class is responsible for managing
 * desktop entries, including registration, moving/resizing operations, snapping,
 * and other desktop management features.
 */
public class DesktopManager implements DesktopService {

    /**
     * Length of the sliding window, in milliseconds, over which notification requests are counted.
     */
    private static final long TIMEOUT_MS = 60000;
    /**
     * Number of requests of one kind inside the window needed before a message is actually shown.
     */
    private static final int MAX_NOTIFICATIONS = 3;

    /**
     * Registered entries in registration order; findDesktopAt falls back to the first of them.
     */
    private final Collection<DesktopEntry> desktops = new ArrayList();
    /**
     * Callbacks grouped by container name; a group is created on first add and dropped as a whole
     * by removeCallbacks.
     */
    private final Map<String, Collection<jalrotor.models.Callback<DesktopHolder>>>
            groupsByContainer = new ConcurrentHashMap();
    private final WindowBoundsWatcher eventListener;
    private final DesktopBroadcaster manager;
    /**
     * Recent request timestamps per message kind, kept sorted so expired ones sit at the front.
     */
    private final Map<MessageType, Set<Long>> recentEvents = new HashMap();

    /**
     * Gets the broadcaster component.
     * @return the broadcaster component
     */
    @Override
    public DesktopBroadcaster getBroadcaster() {
        return manager;
    }

    private static AppContext getSession() {
        return AppContext.getInstance();
    }

    /**
     * Constructs a new DesktopManager with a broadcaster and snapshot manager.
     */
    public DesktopManager() {
        // Both helpers receive this manager, so it must exist before they are created; the AWT
        // listener below starts delivering events as soon as it is added.
        this.manager = new DesktopBroadcaster(this);
        this.eventListener = new WindowBoundsWatcher(this);
        // Listens toolkit-wide, so mouse, motion, wheel and window events from every window reach
        // the bounds watcher, not just events from desktop windows.
        Toolkit.getDefaultToolkit().addAWTEventListener(eventListener,
                AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK
                        | AWTEvent.WINDOW_EVENT_MASK | AWTEvent.MOUSE_WHEEL_EVENT_MASK);
        ListenerRegistry.getInstance().register(this);
    }

    @Override
    public void updateBounds(Rectangle r) {
        // Relayouts only those desktops whose owner's screen area overlaps the changed rectangle;
        // the others are left as they are.
        for (DesktopEntry desktopEntry : desktops) {
            DesktopHolder owner = desktopEntry.getOwner();
            if (owner.getScreenArea().intersects(r)) {
                DesktopUtils.relayout(desktopEntry.getOwner());
            }
        }
    }

    @Override
    public void addCallback(String containerName, jalrotor.models.Callback<DesktopHolder> callback) {
        // Creates the container's ListenerList on first use; later adds for the same name go to
        // that list.
        Collection<jalrotor.models.Callback<DesktopHolder>> set =
                groupsByContainer.get(containerName);
        if (set == null) {
            set = new ListenerList<>();
            groupsByContainer.put(containerName, set);
        }

        set.add(callback);
    }

    @Override
    public void removeCallbacks(DesktopHolder owner) {
        // Removing the group first means a later addCallback for this container starts a new,
        // empty list.
        final Collection<jalrotor.models.Callback<DesktopHolder>> callbacks =
                groupsByContainer.remove(owner.getContainerName());

        if (callbacks != null) {
            // Notification runs on the session executor, so callers return before any callback is
            // invoked.
            getSession().getExecutor().execute(new CallbackNotifier(this, callbacks, owner));
        }
    }

    @Override
    public void openWorkspace() {
        Workspace activeWS = WindowLayouts.getActiveWorkspace();

        WindowConfiguration wnd = WindowLayouts.getDefaultWindow(activeWS);

        // With no default window in the active workspace, only the desktop name setting is
        // written; the containers are opened in both cases.
        if (wnd != null) {
            DesktopUtils.openWindow(wnd, (Insets) null, false, true, false);
        } else {
            activeWS.getSettings().setDesktopName("Desktop Window");
        }

        DesktopUtils.openContainer(activeWS, DesktopController.CONTAINER_NAME);
        if (PageMode.isEnabled()) {
            DesktopUtils.openContainer(activeWS, "Container Desktop");
        }
    }

    @Override
    public void applyToAll(boolean visibility, boolean requestFocus) {
        // Iterates over a copy, so entries that change the registry while applying state do not
        // disturb the loop.
        for (DesktopEntry entry : new ArrayList<DesktopEntry>(desktops)) {
            entry.applyState(visibility, requestFocus);
        }
    }

    @Override
    public boolean anyMatches(MainWindow finder) {
        for (DesktopEntry desktop : desktops) {
            if (desktop.contains(finder)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabledAll(boolean enabled) {
        for (DesktopEntry desktop : desktops) {
            desktop.getOwner().getController().setEnabled(enabled);
        }
        // The broadcaster is deactivated whatever value of enabled is passed.
        manager.setActive(false);
    }

    @Override
    public DesktopEntry findDesktopAt(Rectangle r) {
        // The first entry that is not hidden is returned before the rectangle is looked at;
        // geometry only decides when every entry is hidden.
        for (DesktopEntry e : desktops) {
            if (!e.isHidden()) {
                return e;
            }
        }
        final List<? extends MainWindow> wins = WindowRegistry.getInstance().getWindows();
        DesktopHolder maxWin = null;
        int maxArea = 0;
        // Picks the desktop window with the largest overlap with r. Example: bounds (0,0,100,100)
        // and r (50,50,100,100) overlap 50x50, giving area 2500. Since maxArea starts at 0 and the
        // test is strict, ties keep the earlier window.
        for (MainWindow jtsw : wins) {
            if (jtsw instanceof DesktopHolder) {
                DesktopHolder jw = (DesktopHolder) jtsw;
                final Rectangle xx = jw.getDesktopWindow().getWindow().getBounds();
                final Rectangle intersection = xx.intersection(r);

                final int area = intersection.width * intersection.height;

                // A non-overlapping intersection can have zero or negative sides, so isEmpty is
                // checked as well as the area.
                if (!intersection.isEmpty() && area > maxArea) {
                    maxWin = jw;
                    maxArea = area;
                }
            }
        }
        if (maxWin != null) {
            return maxWin.getEntry();
        }
        // With no overlapping window and no registered desktops the result is null; otherwise it
        // is the first registered entry.
        if (desktops.size() == 0) {
            return null;
        }

        return desktops.iterator().next();
    }

    @Override
    public void register(DesktopEntry entry) {
        desktops.add(entry);
    }

    @Override
    public void unregister(DesktopEntry entry) {
        desktops.remove(entry);
    }

    @Override
    public boolean isAllReady() {
        // Stops at the first desktop that is not ready, so later desktops are not prompted once
        // one prompt is declined.
        for (DesktopEntry de : desktops) {
            if (!isReady(de.getOwner())) {
                return false;
            }
        }
        return true;
    }

    private void disposeDesktop(DesktopHolder fm) {
        if (fm == null) {
            return;
        }
        DesktopEntry owner = fm.getEntry();
        if (owner == null) {
            return;
        }
        // Null owner or entry is ignored; otherwise disposal only closes the entry's sidecar
        // panel.
        owner.getSidecarPanel().close();
    }

    private boolean isReady(DesktopHolder dw) {
        // A hidden desktop is ready at once; a visible one asks the user, and is hidden if the
        // user confirms.
        boolean ready = dw.getEntry().isHidden();
        if (ready) {
            return true;
        }
        // The prompt's message type is shared, so the callback is attached only around this
        // confirm and cleared afterwards.
        Messages.SHOW_DESKTOP_PROMPT.setCallback(new DesktopMessageCallback(this, dw));
        ready = Messages.SHOW_DESKTOP_PROMPT.confirm(dw.getDesktopWindow().getWindow());
        if (ready) {
            dw.getEntry().setHidden(true, true);
        }
        Messages.SHOW_DESKTOP_PROMPT.setCallback(null);
        // The result is read back from the entry rather than from the confirm answer.
        return dw.getEntry().isHidden();
    }

    /**
     * Checks the given desktop first, then all registered desktops.
     *
     * @param jw desktop to check first, may be {@code null}
     * @return {@code true} if any checked desktop is iconified
     */
    @Override
    public boolean isAnyIconified(DesktopHolder jw) {
        // Checking a desktop can show a rate-limited message as a side effect, so the given
        // desktop is checked once before the registry loop.
        boolean iconified = jw != null && isIconified(jw);
        if (!iconified) {
            for (DesktopEntry de : desktops) {
                iconified = isIconified(de.getOwner());
                if (iconified) {
                    break;
                }
            }
        }
        return iconified;
    }

    private boolean isIconified(DesktopHolder window) {
        // Extended state is a bit mask. MAXIMIZED_BOTH is matched exactly, so a state of
        // ICONIFIED|MAXIMIZED_BOTH skips this branch and is caught by the ICONIFIED bit test
        // below.
        int i =  window.getDesktopWindow().getExtendedState();

        // A fully maximized desktop counts as iconified here and also requests the
        // maximized-desktop message.
        if (i == JFrame.MAXIMIZED_BOTH) {
            showRateLimited(window, window.getDesktopWindow().getWindow(),
                    Messages.MAXIMIZED_DESKTOP_MESSAGE,
                    new SidecarPlacementCallback(this, window));
            return true;
        }

        return (i & JFrame.ICONIFIED) != 0;
    }

    @Override
    public void showMessage(final DesktopHolder window) {
        // The holder itself is passed as the parent window for the dialog.
        showRateLimited(window, (Window) window,
                            Messages.DESKTOP_MESSAGE,
                            new DesktopMessageCallback(this, window));
    }

    @Override
    public void notifyShown(final DesktopHolder window, final Window w) {
        if (window.isSidecarEnabled()) {
            showRateLimited(window, w,
                    Messages.DESKTOP_SHOWN_MESSAGE,
                    new DesktopMessageCallback(this, window, w));
        }
    }

    @Override
    public void notifyHidden(final DesktopHolder window, final Window w) {
        if (window.isSidecarEnabled()) {
            showRateLimited(window, w,
                    Messages.DESKTOP_HIDDEN_MESSAGE,
                    new DesktopMessageCallback(this, window, w));
        }
    }

    // Shows the message only once it was requested MAX_NOTIFICATIONS times within TIMEOUT_MS
    private void showRateLimited(DesktopHolder window, final Window w, final MessageType kind,
            final MessageCallback callback) {
        // Disabled kinds and quiet windows are neither shown nor counted.
        if (!kind.isEnabled() || window.isQuiet()) {
            return;
        }

        Set<Long> set = recentEvents.get(kind);
        if (set == null) {
            set = new TreeSet();
            recentEvents.put(kind, set);
        }
        final long t = System.currentTimeMillis();
        final long threshold = t - TIMEOUT_MS;

        // The set is sorted ascending, so pruning can stop at the first timestamp inside the
        // window.
        for (Iterator<Long> it = set.iterator(); it.hasNext();) {
            if (it.next() < threshold) {
                it.remove();
            } else {
                break;
            }
        }
        // Example: requests at 0, 10000 and 20000 ms give three entries and the message shows.
        // Requests at 0, 70000 and 80000 ms first drop 0, leaving two entries, so nothing shows.
        // Two requests in the same millisecond count once because the set removes duplicates.
        set.add(t);
        if (set.size() >= MAX_NOTIFICATIONS) {
            // Clearing restarts the count, so the next message needs another three requests within
            // the window.
            set.clear();
            // The callback is attached only while this dialog is shown, because the message type
            // is shared.
            kind.setCallback(callback);
            DialogUtils.showMessage(w, kind);
            kind.setCallback(null);
        }
    }

    private void showSidecar(final DesktopHolder owner, final Window w) {
        if (owner == null || !owner.getDesktopWindow().getWindow().isVisible()
                || !owner.isSidecarEnabled()) {
            return;
        }
        final SidecarPanel panel = owner.getEntry().getSidecarPanel();
        // Refreshes the panel before showing it, so it displays current content next to the
        // desktop's bounds.
        panel.refresh();
        SidecarDisplay.show(w, panel, owner.getDesktopWindow().getWindow().getBounds());
    }

    private void positionSidecar(final DesktopHolder owner) {
        if (owner == null || !owner.getDesktopWindow().getWindow().isVisible()) {
            return;
        }
        // Places the sidecar against the desktop window's bounds, using the panel ColorUtil
        // provides for that window.
        SidecarPlacement.place(owner.getDesktopWindow().getWindow(), ColorUtil.getPanelFor(
                owner.getDesktopWindow().getWindow()), owner.getDesktopWindow().getWindow().getBounds());
    }

    @Override
    public boolean hasDesktop(final MainWindow window) {
        // True only when the window's desktop is found and its configuration provider knows the
        // window's instance id.
        return findConfiguration(window) != null;
    }

    @Override
    public boolean snap(final MainWindow window, final SnapType v) {
        DesktopHolder owner = findDesktop(window);

        if (owner == null) {
            return false;
        }
        DesktopEntry entry = owner.getEntry();
        if (entry == null) {
            return false;
        }

        // Returns false when no desktop or no entry is found; otherwise the result comes from the
        // entry.
        return entry.snap(window, v);
    }

    private DesktopHolder findDesktop(final MainWindow window) {
        DesktopHolder owner = null;
        // The window's user name is matched against desktop container names. An empty name returns
        // null without logging.
        final String containerMarker = window.getUserName();

        if (!ErrorLog.isEmpty(containerMarker)) {
            for (final DesktopEntry de : desktops) {
                if (ErrorLog.areEqual(containerMarker, de.getOwner().getContainerName())) {
                    owner = de.getOwner();
                    break;
                }
            }
        }
        if (owner == null && ErrorLog.isNotEmpty(containerMarker)) {
            // Lists every available container name for the log, each followed by a comma, e.g.
            // "A,B,".
            StringBuilder parts = new StringBuilder();
            for (final DesktopEntry de : desktops) {
                parts.append(de.getOwner().getContainerName()).append(",");
            }
            ErrorLog.logError("Desktop window not found (containerMarker=" + containerMarker + ", available=" + parts.toString()
                    + ") for " + window + "");
        }
        return owner;
    }

    private InternalFrameConfiguration findConfiguration(MainWindow window) {
        // The instance id is taken before the desktop lookup; the provider's result is cast to an
        // internal frame configuration.
        String instanceId = DesktopUtils.getInstanceId(window);
        DesktopHolder owner = findDesktop(window);

        if (owner == null) {
            return null;
        }

        return (InternalFrameConfiguration) owner.getConfigurationProvider().findConfiguration(instanceId);
    }

    @Override
    public void hideOthers(DesktopEntry owner, boolean silent) {
        // Works on a separate list of visible desktops, so hiding entries does not affect what is
        // iterated. The silent flag is passed to each entry and also suppresses the message shown
        // afterwards.
        for (DesktopEntry entry : getVisibleDesktops()) {
            if (entry != owner) {
                entry.setHidden(true, silent);
            }
        }
        if (!silent) {
            DialogUtils.showMessage(owner.getOwner().getDesktopWindow().getWindow(),
                    Messages.HIDE_OTHERS_MESSAGE);
        }
    }

    private List<DesktopEntry> getVisibleDesktops() {
        List<DesktopEntry> visibles = new ArrayList();
        for (DesktopEntry entry : desktops) {
            if (!entry.isHidden()) {
                visibles.add(entry);
            }
        }
        return visibles;
    }

    /**
     * Package-level forwarders to the private methods, for code that holds a DesktopManager
     * reference.
     */
    static void positionSidecar(DesktopManager desktopManager, DesktopHolder owner) {
        desktopManager.positionSidecar(owner);
    }

    static void disposeDesktop(DesktopManager desktopManager, DesktopHolder owner) {
        desktopManager.disposeDesktop(owner);
    }

    static void showSidecar(DesktopManager desktopManager, DesktopHolder owner, Window w) {
        desktopManager.showSidecar(owner, w);
    }
}
