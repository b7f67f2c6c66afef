/*
 * Builds the scrolling list of notification rows in the FYI side panel, plus a status area and an
 * empty-state help panel. Rows come from buildItemPanel, which tracks every key already shown and
 * the earliest item shown. hasUnseenItems reads that same state, so the owning view can choose
 * between appending rows here and building a fresh list. A preference listener hides the progress
 * bar when the feature is turned off, and a scroll listener is attached to the shared context only
 * while active.
 */
package feature.fyi;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;
import feature.sidecar.ItemListPanel;
import feature.sidecar.ListBasePanel;
import feature.sidecar.ListBaseSidecarWindow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import jclient.ColorUtil;

import veldaren.layout.TableConstraints;
import veldaren.layout.TableLayout;
import veldaren.layout.TableSpec;
import veldaren.plaf.BaseColumnStyle;
import veldaren.plaf.TabPaneUi;

import jutils.Listener;

import scanner.sidecar.vehicle.StyledLabel;

import trader.common.ActionKeys;
import trader.common.ComponentUtil;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.CollectionUtils;
import obtator.jutils.ColorUtils;
import obtator.trader.common.DerivativeManagerHolder;

final class FyiSidecar extends ItemListPanel<ListBaseSidecarWindow<Notification, String>, Notification, String> implements Listener<Void>, DerivativeManagerHolder {
    /**
     * Keys of every notification that already has a row; a key is added once, so a repeated item
     * gets no second row.
     */
    private Set<String> seenKeys;
    private JProgressBar progressBar;
    private ChangeListener changeListener = new ScrollChangeHandler(this);
    /**
     * Earliest notification by timestamp among the rows built so far; null until the first row is
     * built.
     */
    private Notification lastItem;
    private JLabel statusLabel;
    final FyiSidecarView panel;

    @Override
    public Color getBackgroundColor() {
        return FyiSidecarView.getContext(this.panel).getBackgroundColor();
    }

    @Override
    public ListBasePanel<ListBaseSidecarWindow<Notification, String>, Notification, String> getItemPanel() {
        return super.getItemPanel();
    }

    /**
     * Created on demand, so the first call works whenever it happens, even during superclass
     * construction, when this class's instance fields are still null.
     */
    private Set<String> getSeenKeys() {
        if (this.seenKeys == null) {
            this.seenKeys = new HashSet<>();
        }

        return this.seenKeys;
    }

    FyiSidecar(FyiSidecarView fyiSidecarView, ListBaseSidecarWindow<Notification, String> listBaseSidecarWindow, feature.sidecar.SideCarModel<ListBaseSidecarWindow<Notification, String>, Notification, String> sideCarModel) {
        super((ListBaseSidecarWindow)listBaseSidecarWindow, sideCarModel);
        this.panel = fyiSidecarView;
        FyiManager.getInstance().getPrefsChanged().addListener(this);
        FyiSidecarView.getContext(fyiSidecarView).register((DerivativeManagerHolder) this);
        // Styling is skipped when no bar exists yet; in this class only createExtraPanel assigns
        // it.
        if (this.progressBar != null) {
            this.progressBar.setBackground(FyiSidecarView.getContext(fyiSidecarView).getSchema().colorBg());
            this.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public void activate() {
        // Paired with deactivate and removeAll, which remove this same listener instance from the
        // same scroll bar model.
        FyiSidecarView.getContext(this.panel).getContentPanel().getScrollPane().getVerticalScrollBar().getModel().addChangeListener(this.changeListener);
    }

    @Override
    public void deactivate() {
        FyiSidecarView.getContext(this.panel).getContentPanel().getScrollPane().getVerticalScrollBar().getModel().removeChangeListener(this.changeListener);
    }

    @Override
    protected JPanel createItemRow(LayoutManager layout, boolean rtl, boolean alpha, boolean header, Notification ls, ActionListener nachoListener, ActionListener deleteItemListener, StyledLabel value) {
        // Every argument except the notification is ignored; a null result means that key already
        // has a row.
        return this.buildItemPanel(ls);
    }

    private JPanel buildItemPanel(Notification newItem) {
        boolean seen = this.getSeenKeys().contains(newItem.getKey());
        if (!seen) {
            this.getSeenKeys().add(newItem.getKey());
            // remembers the earliest item shown so far
            if (this.lastItem == null || this.lastItem.isSameAs(newItem)) {
                // Example: with lastItem at 10:00, a new item at 09:00 makes isSameAs true and
                // replaces it, while one at 11:00 leaves it unchanged.
                this.lastItem = newItem;
            }
            return FyiSidecarView.createItemPanel(this.panel, newItem, FyiSidecarView.getContext(this.panel).getSchema());
        } else {
            // A repeated key yields no row, and when the feature is disabled the status label is
            // hidden as well.
            if (!FyiManager.getInstance().isEnabled() && this.statusLabel != null) {
                this.statusLabel.setVisible(false);
            }
            return null;
        }
    }

    /**
     * Starts true only if some key has been seen, and turns false once any unseen candidate is
     * later than lastItem. Example: seen keys {a} with lastItem at 10:00. An unseen b at 11:00
     * gives false, so the view builds a fresh list. If b is at 09:00 the result stays true and b
     * is appended. With no seen keys the result is false. Elements must be Notifications or the
     * cast fails.
     */
    private boolean hasUnseenItems(List<? extends Notification> newItems) {
        boolean hasUnseen = !this.getSeenKeys().isEmpty();
        if (this.lastItem != null) {
            Iterator iterator = newItems.iterator();

            while (iterator.hasNext()) {
                Notification candidate = (Notification)iterator.next();
                if (!this.getSeenKeys().contains(candidate.getKey()) && candidate.isSameAs(this.lastItem)) {
                    hasUnseen = false;
                    break;
                }
            }
        }

        return hasUnseen;
    }

    @Override
    protected JComponent createExtraPanel() {
        // No extra panel is built when the notification list is null or empty or the feature is
        // off. progressBar and statusLabel then stay null, so the other methods test them before
        // use.
        if (CollectionUtils.isNullOrEmpty(FyiManager.getInstance().getNotifications()) || !FyiManager.getInstance().isEnabled()) {
            return null;
        } else {
            JPanel extraPanel = new JPanel();
            this.progressBar = new JProgressBar();
            this.progressBar.setVisible(false);
            this.statusLabel = new JLabel(TimeTagLabels.STATUS_TEXT.text());
            this.statusLabel.setFont(FontType.MOSAIC.smallerFont());
            this.statusLabel.setVisible(FyiManager.getInstance().isEnabled());
            extraPanel.add(ComponentUtil.createVerticalBox(new Component[]{this.progressBar, this.statusLabel}), BorderLayout.CENTER);
            // The returned panel is a wrapper with 10-pixel rigid gaps above and below the inner
            // panel.
            extraPanel = ComponentUtil.createVerticalPanel(Box.createRigidArea(new Dimension(0, 10)), extraPanel, Box.createRigidArea(new Dimension(0, 10)));
            ColorUtil.applyBackground(extraPanel, this.getBackgroundColor());
            return extraPanel;
        }
    }

    @Override
    public void removeAll() {
        // The shared context is cleared and the scroll listener detached before the superclass
        // removes the child components.
        FyiSidecarView.getContext(this.panel).clear();
        FyiSidecarView.getContext(this.panel).getContentPanel().getScrollPane().getVerticalScrollBar().getModel().removeChangeListener(this.changeListener);
        super.removeAll();
    }

    @Override
    public void onEvent(Void arg) {
        // Preference change: turning the feature off hides the progress bar, but turning it back
        // on does not show the bar here.
        if (!FyiManager.getInstance().isEnabled() && this.progressBar != null) {
            this.progressBar.setVisible(false);
        }

    }

    @Override
    public void destroy() {
        FyiSidecarView.getContext(this.panel).clear();
        // Undoes the preference registration made in the constructor.
        FyiManager.getInstance().getPrefsChanged().removeListener(this);
    }

    @Override
    protected JComponent createEmptyPanel() {
        int iconSize = FontSizeAdjuster.scale(20, FyiSidecarView.getContext(this.panel).getMessageFont());
        int iconWidth = FontSizeAdjuster.scale(170, FyiSidecarView.getContext(this.panel).getMessageFont());
        // ratio is the icon's height divided by its width. For example, a 40 by 20 icon gives 0.5,
        // so a scaled width of 170 scales the icon with 85. The top and bottom borders are then
        // iconSize times 0.5, while the side borders are iconSize.
        float ratio = 1.0F / (float) ActionKeys.Ui.getIcon().getIconWidth() * (float) ActionKeys.Ui.getIcon().getIconHeight();
        JLabel iconLabel = new JLabel(TabPaneUi.scaleIcon(ActionKeys.Ui.getIcon(), (int)((float)iconWidth * ratio)), SwingConstants.CENTER);
        String readMsgColor = ColorUtils.toHex(BaseColumnStyle.lookupColor("MosaicUIColors.fyiSidecar.readMsgFg"));
        String fgColor = ColorUtils.toHex(BaseColumnStyle.lookupColor("MosaicUIColors.foreground"));
        // The help HTML receives two hex colours as arguments: the read-message colour first, then
        // the foreground colour.
        HtmlMessagePane helpLabel = new HtmlMessagePane(TimeTagLabels.HELP_HTML.format(new String[]{readMsgColor, fgColor}));
        helpLabel.setFont(ComponentUtil.adjustFont(FyiSidecarView.getContext(this.panel).getMessageFont()));
        helpLabel.setOpaque(false);
        TableLayout layout = new TableLayout(0, 0, 1, 2);
        TableSpec c = layout.getSpec();
        c.setInsets(0, 0, 0, 0);
        c.setSize(0, 2, FontSizeAdjuster.scale(220, FyiSidecarView.getContext(this.panel).getMessageFont()));
        c.setSize(1, 2, FontSizeAdjuster.scale(220, FyiSidecarView.getContext(this.panel).getMessageFont()));
        JPanel result = new JPanel();
        result.setBorder(BorderFactory.createEmptyBorder((int)((float)iconSize * ratio), iconSize, (int)((float)iconSize * ratio), iconSize));
        result.setOpaque(false);
        result.setLayout(layout);
        result.add(helpLabel, new TableConstraints(0, 1, 0, 1, 0, 1));
        result.add(iconLabel, new TableConstraints(0, 1, 1, 1, 0, 1));
        return result;
    }

    /**
     * Static accessors give the view access to this sidecar's private state and methods.
     */
    static boolean checkUnseen(FyiSidecar sidecar, List list) {
        return sidecar.hasUnseenItems(list);
    }

    static JPanel buildItemPanelFor(FyiSidecar sidecar, Notification item) {
        return sidecar.buildItemPanel(item);
    }

    static JProgressBar getProgressBar(FyiSidecar sidecar) {
        return sidecar.progressBar;
    }

    static JLabel getStatusLabel(FyiSidecar sidecar) {
        return sidecar.statusLabel;
    }
}
