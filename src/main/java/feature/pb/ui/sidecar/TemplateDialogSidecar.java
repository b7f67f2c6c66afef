/*
 * An undecorated sidecar, attached to a frame or a dialog, that shows a BacktestingOrdersPanel for
 * an OrdersSnapshot, with its size computed by its sidecar adapter. One Observer at a time can be
 * registered on every order in the snapshot. It is removed before a replacement is added and again
 * on dispose. The dialog form also registers an owner-visibility listener with SidecarWindow, so
 * the sidecar is shown again when its owner appears.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.optionchain.ui.OptionChainSidecarRootPane;
import veldaren.plaf.ThemeColors;
import veldaren.sidecar.ComponentSidecarAdapter;
import veldaren.sidecar.OwnerVisibilityListener;
import veldaren.sidecar.SidecarContainer;
import veldaren.sidecar.SidecarRootPane;
import veldaren.sidecar.SidecarWindow;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Observer;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jclient.Quote;

public class TemplateDialogSidecar extends SidecarWindow {
    /**
     * Fallback size, used by the preferred-size getters only while the panel is null.
     */
    private static final int DEFAULT_HEIGHT = 220;
    private static final int DEFAULT_WIDTH = 420;
    private final BacktestingOrdersPanel panel;
    private final OrdersSnapshot orders;
    private Observer ordersListener;
    private final OwnerVisibilityListener visibilityListener = new OwnerShownListener(this);

    /**
     * Returns the panel's preferred width, or 420 while the panel is null; with layoutSuppressed
     * set, the panel is read without the null check.
     */
    @Override
    public int getPreferredWidth() {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        BacktestingOrdersPanel backtestingOrdersPanel = this.panel;
        if (!z) {
            if (backtestingOrdersPanel == null) {
                return 420;
            }
            backtestingOrdersPanel = this.panel;
        }
        return backtestingOrdersPanel.getPreferredSize().width;
    }

    /**
     * Returns the panel's preferred height, or 220 while the panel is null; with layoutSuppressed
     * set, the panel is read without the null check.
     */
    @Override
    public int getPreferredHeight() {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        BacktestingOrdersPanel backtestingOrdersPanel = this.panel;
        if (!z) {
            if (backtestingOrdersPanel == null) {
                return 220;
            }
            backtestingOrdersPanel = this.panel;
        }
        return backtestingOrdersPanel.getPreferredSize().height;
    }

    @Override
    public Color getBackgroundColor() {
        return ThemeColors.getColor("MosaicUIColors.background");
    }

    @Override
    protected boolean isDecorated() {
        return false;
    }

    /**
     * Typed so that computeSize can be called on the adapter given to super.
     */
    @Override
    public ComponentSidecarAdapter getAdapter() {
        return (ComponentSidecarAdapter) super.getAdapter();
    }

    public BacktestingOrdersPanel getPanel() {
        return this.panel;
    }

    /**
     * The frame form registers no owner-visibility listener.
     */
    public TemplateDialogSidecar(JFrame jFrame, Component component, OrdersSnapshot ordersSnapshot, String str, FontType fontType) {
        super(jFrame, new BacktestingOrdersSidecarAdapter(jFrame, component, ordersSnapshot), fontType, true);
        this.panel = new BacktestingOrdersPanel(ordersSnapshot, str, fontType);
        this.orders = ordersSnapshot;
        attachTo(jFrame, getAdapter());
        getContainer().setContent(this.panel);
    }

    public TemplateDialogSidecar(JDialog jDialog, Component component, OrdersSnapshot ordersSnapshot, String str, FontType fontType) {
        super(jDialog, new BacktestingOrdersSidecarAdapter(jDialog, component, ordersSnapshot), fontType, true);
        this.panel = new BacktestingOrdersPanel(ordersSnapshot, str, fontType);
        this.orders = ordersSnapshot;
        // The listener is registered before attaching, so it is in place once the sidecar is tied
        // to the dialog.
        SidecarWindow.addOwnerVisibilityListener(this.visibilityListener);
        attachTo(jDialog, getAdapter());
        getContainer().setContent(this.panel);
    }

    @Override
    protected SidecarContainer createContainer(SidecarWindow sidecarWindow) {
        // The container embeds its content directly.
        SidecarContainer sidecarContainer = new SidecarContainer(sidecarWindow);
        sidecarContainer.setDirectEmbed(true);
        return sidecarContainer;
    }

    @Override
    protected SidecarRootPane createRootPane(SidecarWindow sidecarWindow) {
        return new OptionChainSidecarRootPane(sidecarWindow);
    }

    @Override
    protected void applyPreferredSize() {
        // The size is taken straight from the adapter, whatever the current size is.
        setSize(getAdapter().computeSize(this));
    }

    /**
     * Both dimensions are set when either falls short. Example: at 500x200 with a computed
     * 420x220, the window becomes 420x220 and so narrows too; at 500x250 it stays. With
     * layoutSuppressed set, it is always resized.
     */
    @Override
    public void fitToContent() {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        Dimension dimension = getAdapter().computeSize(this);
        if (z || getWidth() < dimension.width || getHeight() < dimension.height) {
            setSize(dimension);
        }
        super.fitToContent();
    }

    /**
     * Lets the listener hear each change of the sidecar's orders, until the sidecar is disposed or
     * another listener takes its place.
     */
    public void setOrdersListener(Observer listener) {
        // The previous listener is detached first, so at most one observer from this sidecar sits
        // on the orders.
        removeOrdersListener();
        this.ordersListener = listener;
        // Each order in the snapshot, as returned now, gets the observer.
        for (Quote order : this.orders.getOrders()) {
            order.addObserver(listener);
        }
    }

    private void removeOrdersListener() {
        // Null means no listener is registered, so there is nothing to detach.
        if (this.ordersListener == null) {
            return;
        }
        for (Quote order : this.orders.getOrders()) {
            order.deleteObserver(this.ordersListener);
        }
        this.ordersListener = null;
    }

    @Override
    public void dispose() {
        // Order observers are detached before the window is torn down, and the owner-visibility
        // listener is removed after.
        removeOrdersListener();
        super.dispose();
        SidecarWindow.removeOwnerVisibilityListener(this.visibilityListener);
    }
}
