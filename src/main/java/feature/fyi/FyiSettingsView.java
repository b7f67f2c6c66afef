package feature.fyi;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import feature.font.FontType;
import feature.fyi.lib.configuration.PropertyBounds;
import feature.fyi.lib.configuration.PropertyType;

import jalrotor.models.Callback;

import jclient.AppContext;

import jutils.Listener;
import jutils.thread.BoundedQueue;
import jutils.thread.TaskQueue;

import obtator.trader.common.DerivativeManagerHolder;

import trader.common.tag.TimeTagLabels;

import veldaren.PanelStyle;
import veldaren.sidecar.DefaultSidecarLayout;
import veldaren.sidecar.TitledSidecarPanel;
import veldaren.sidecar.SidecarWindow;

/**
 * The FYI settings in a sidecar: a panel for each subscription, where it is switched on and its
 * preferences set, and one for each delivery preference. The panels are built again when the
 * subscriptions or the preferences change.
 */
final class FyiSettingsView extends TitledSidecarPanel implements DerivativeManagerHolder, Listener<Void> {
    private static final long serialVersionUID = 1L;

    private final SidecarWindow m_window;
    private final PanelSpacing m_borders = new PanelSpacing(FontType.MOSAIC);
    private final BoundedQueue<Runnable> m_taskQueue = new BoundedQueue<Runnable>(100, Runnable::run);
    private final JPanel m_list = new JPanel();
    private final JScrollPane m_scrollPane = new JScrollPane(m_list);
    private final List<DerivativeManagerHolder> m_panels = new ArrayList<DerivativeManagerHolder>();

    FyiSettingsView(SidecarWindow window) {
        super(TimeTagLabels.SETTINGS.getText(), FontType.MOSAIC);
        m_window = window;
        setFont(FontType.MOSAIC.font());
        setLayout(new BorderLayout());
        m_list.setLayout(new BoxLayout(m_list, BoxLayout.PAGE_AXIS));
        m_list.setOpaque(false);
        m_scrollPane.setOpaque(false);
        m_scrollPane.getViewport().setOpaque(false);
        add(m_scrollPane, BorderLayout.CENTER);
        rebuild();
        FyiManager.getInstance().getConfigChanged().addListener(this);
        FyiManager.getInstance().getPrefsChanged().addListener(this);
    }

    /** Opens the settings in a sidecar of the window. */
    static void open(Window owner) {
        SidecarWindow window = new SidecarWindow(owner, new DefaultSidecarLayout(owner));
        window.getContainer().setContent(new FyiSettingsView(window));
        window.setVisible(true);
    }

    @Override
    public void onEvent(Void value) {
        rebuild();
    }

    private void rebuild() {
        destroyPanels();
        m_list.removeAll();
        Callback<Subscription> saveOverrides = new Callback<Subscription>() {
            @Override
            public void execute(Subscription subscription) {
                getTaskQueue(FyiSettingsView.this).post(new SetEnabledTask(subscription, subscription.isActive()));
            }
        };
        for (NotificationType subscription : FyiManager.getInstance().getConfigurations()) {
            addPanel(new SubscriptionPanel(this, subscription, saveOverrides));
        }
        for (DeliveryPreference prefs : FyiManager.getInstance().getDeliveryPrefs()) {
            addPanel(new DeliveryPanel(this, prefs));
        }
        m_list.revalidate();
        m_list.repaint();
    }

    private void addPanel(JPanel panel) {
        m_list.add(panel);
        m_panels.add((DerivativeManagerHolder) panel);
    }

    private void destroyPanels() {
        for (DerivativeManagerHolder panel : m_panels) {
            panel.destroy();
        }
        m_panels.clear();
    }

    @Override
    public void destroy() {
        FyiManager.getInstance().getConfigChanged().removeListener(this);
        FyiManager.getInstance().getPrefsChanged().removeListener(this);
        destroyPanels();
        m_taskQueue.destroy();
    }

    static PanelStyle getPanelStyle(FyiSettingsView view) {
        return FYINotificationsSidecarWindow.FYIExpandableSchema.MESSAGE;
    }

    static Font getPanelFont(FyiSettingsView view) {
        return view.getFont();
    }

    static Font getTitleFont(FyiSettingsView view) {
        return view.getFont().deriveFont(Font.BOLD);
    }

    static PanelSpacing getBorders(FyiSettingsView view) {
        return view.m_borders;
    }

    static Container getScrollContainer(FyiSettingsView view) {
        return view.m_scrollPane.getViewport();
    }

    static SidecarWindow getSubscriptionSidecar(FyiSettingsView view) {
        return view.m_window;
    }

    static SidecarWindow getDeliverySidecar(FyiSettingsView view) {
        return view.m_window;
    }

    static TaskQueue<Runnable> getTaskQueue(FyiSettingsView view) {
        return view.m_taskQueue;
    }

    static AppContext getAccountContext() {
        return AppContext.getCurrent();
    }

    /**
     * A row for each preference of the subscription: its name and its bounds, which the user may
     * change. A changed value becomes an override, and the callback is told of the subscription.
     */
    static JPanel createConfigurationPanel(FyiSettingsView view, final NotificationType subscription, final Callback callback, Font font) {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        for (Map.Entry<PropertyType, PropertyBounds> entry : subscription.getPreferences().entrySet()) {
            final PropertyType type = entry.getKey();
            PropertyBounds value = subscription.getOverrides().containsKey(type) ? subscription.getOverrides().get(type) : entry.getValue();
            JLabel label = new JLabel(type.getName());
            label.setFont(font);
            final JTextField field = new JTextField(value.getEncoded(), 12);
            field.setFont(font);
            field.addActionListener(e -> {
                subscription.getOverrides().put(type, PropertyBounds.parse(field.getText().trim()));
                callback.execute(subscription);
            });
            JPanel row = new JPanel(new BorderLayout());
            row.setOpaque(false);
            row.setBorder(view.m_borders.scale(PanelSpacing.CELL_BORDER));
            row.add(label, BorderLayout.CENTER);
            row.add(field, BorderLayout.LINE_END);
            panel.add(row);
        }
        return panel;
    }

    @Override
    public Component getCenterComponent() {
        return m_scrollPane;
    }
}
