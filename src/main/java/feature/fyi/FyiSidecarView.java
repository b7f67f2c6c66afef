/*
 * Hosts the FYI notification tab. It creates the list sidecar, turns each notification into an
 * expandable panel with a separator below it, and keeps at most one panel expanded. createTabBody
 * either builds a fresh FyiSidecar or appends rows to the current one, based on FyiSidecar's check
 * of the incoming items. Until the first activation, the last unread row created is remembered,
 * and that activation schedules a delayed refresh for it.
 */
package feature.fyi;

import feature.sidecar.ListBaseSidecarWindow;
import feature.sidecar.SideCarModel;
import feature.sidecar.TabbedSidePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import veldaren.ScrollPaneUtil;

import trader.common.HorizontalLine.Type;
import trader.common.SeparatorPanel;

import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

final class FyiSidecarView extends TabbedSidePanel<ListBaseSidecarWindow<Notification, String>, Notification, String> {
    /**
     * Matches an http or https address, ignoring case, up to the next whitespace. In
     * HREF_TEMPLATE, %s takes a colour through String.format, and $1 is the captured address when
     * used as a replaceAll replacement.
     */
    public static final String URL_PATTERN = "(?i)(https?://[^\\s]*)";
    public static final String HREF_TEMPLATE = "<a style=\"color:%s\" href=\"$1\">$1</a>";
    private FyiSidecar sidecar = null;
    private NotificationPanel activePanel;
    private final FyiContext context;
    private final ButtonProvider primaryButton = new ButtonProvider();
    private final ButtonProvider secondaryButton = new NoSecondaryButton();
    /**
     * True until the first activate; only rows created before then can become unreadPanel.
     */
    private boolean scrollPending = true;
    private NotificationPanel unreadPanel;
    private static final int ROW_GAP = 10;

    @Override
    public Color getBackgroundColor() {
        // context is assigned only after super(context) returns, so any call during superclass
        // construction sees null and gets black.
        return this.context == null ? Color.BLACK : this.context.getBackgroundColor();
    }

    FyiSidecarView(FyiContext context) {
        super(context);
        this.context = context;
    }

    @Override
    public Component createButtonPanel() {
        JButton primary = this.primaryButton.getButton();
        primary.addMouseListener(new SettingsButtonListener(this));
        JButton secondary = this.secondaryButton.getButton();
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
        panel.setOpaque(false);
        // The optional secondary button comes before the primary one.
        panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
        if (secondary != null) {
            panel.add(secondary);
            secondary.setBorder(null);
        }

        panel.add(primary);
        return panel;
    }

    private void setActivePanel(NotificationPanel panel) {
        // Collapsing a different, expanded-capable previous panel keeps at most one open;
        // selecting the same panel again leaves it as is.
        if (this.activePanel != null && this.activePanel != panel && this.activePanel.hasBody()) {
            this.activePanel.collapse();
        }

        this.activePanel = panel;
    }

    private JPanel createItemPanel(final Notification item, FYINotificationsSidecarWindow.FYIExpandableSchema schema) {
        // Row text uses a plain style of the message font at 92% of its size, so 13 pt becomes
        // 11.96 pt.
        final NotificationPanel notificationPanel = new NotificationPanel(this, item, new DisclaimerVisibilityCheck(this, item), this.context.getSchema(), this.context.getMessageFont().deriveFont(Font.PLAIN).deriveFont(this.context.getMessageFont().getSize() * 0.92F));
        this.context.register((DerivativeManagerHolder) notificationPanel);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(schema.colorBg());
        panel.setBorder(PanelSpacing.ITEM_BORDER);
        panel.add(notificationPanel, "First");
        SeparatorPanel sep = new SeparatorPanel(Type.ANTIALIZING, 3);
        sep.setForeground(schema.lineColorBg());
        sep.setOpaque(false);
        // Wheel events over the separator are sent to the panel's handler, so scrolling also works
        // over the gap between rows.
        sep.addMouseWheelListener(notificationPanel.getMouseWheelHandler());
        panel.add(sep, "Last");
        // Each unread row created before the first activation overwrites unreadPanel, so the last
        // such row wins.
        if (!item.isRead() && this.scrollPending) {
            this.unreadPanel = notificationPanel;
        }

        return panel;
    }

    @Override
    protected JComponent createTabBody(SideCarModel<ListBaseSidecarWindow<Notification, String>, Notification, String> model) {
        // A fresh sidecar is built on first use or when checkUnseen returns false. Otherwise rows
        // for the new items are appended, and items whose keys already have rows return null and
        // are skipped.
        if (this.sidecar == null || !FyiSidecar.checkUnseen(this.sidecar, model.getItems())) {
            this.sidecar = new FyiSidecar(this, this.getWindow(), model);
            return this.sidecar;
        } else {
            Iterator iterator = model.getItems().iterator();

            while (iterator.hasNext()) {
                Notification item = (Notification) iterator.next();
                JPanel itemPanel = FyiSidecar.buildItemPanelFor(this.sidecar, item);
                if (itemPanel != null) {
                    this.sidecar.getItemPanel().add(itemPanel);
                }
            }

            return this.sidecar;
        }
    }

    @Override
    public void activate() {
        super.activate();
        if (this.sidecar != null) {
            this.sidecar.activate();
        }

        // Runs only once, because the flag is cleared first; the refresh for the remembered unread
        // panel fires after 300 ms.
        if (this.scrollPending) {
            this.scrollPending = false;
            if (this.unreadPanel != null) {
                Scheduler.schedule(300, new ComponentRefresher(this));
            }
        }

        JScrollPane jScrollPane = ScrollPaneUtil.findScrollPane((Component) this);
        if (jScrollPane != null) {
            // If a scroll pane encloses this view, its vertical bar stays visible even when the
            // content fits.
            jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        }
        revalidate();
    }

    @Override
    public void deactivate() {
        super.deactivate();
        if (this.sidecar != null) {
            this.sidecar.deactivate();
        }

    }

    /**
     * Static accessors let other classes in the package read and change this view's private state.
     */
    static FyiContext getContext(FyiSidecarView view) {
        return view.context;
    }

    static NotificationPanel getUnreadPanel(FyiSidecarView view) {
        return view.unreadPanel;
    }

    static NotificationPanel setUnreadPanel(FyiSidecarView view, NotificationPanel unreadPanel) {
        view.unreadPanel = unreadPanel;
        return unreadPanel;
    }

    static ButtonProvider getPrimaryButton(FyiSidecarView view) {
        return view.primaryButton;
    }

    static FyiSidecar getSidecar(FyiSidecarView view) {
        return view.sidecar;
    }

    static void applyActivePanel(FyiSidecarView view, NotificationPanel panel) {
        view.setActivePanel(panel);
    }

    static JPanel createItemPanel(FyiSidecarView view, Notification item, FYINotificationsSidecarWindow.FYIExpandableSchema schema) {
        return view.createItemPanel(item, schema);
    }
}
