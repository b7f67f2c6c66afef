/*
 * Popup window, anchored to a component, that hosts a PortfolioCardPanel for a positions view.
 * showAt reuses an open positions sidecar registered on the controller, swapping in the new view
 * and anchor. Otherwise it hides the old entry and opens a new window through SidecarFactory. The
 * window registers a global mouse-event listener when built and removes it in dispose, which also
 * collects the selection and detaches the current content. Its size follows
 * SidecarPlacement.getMinimumSize and is recomputed in relayout whenever the content is resized.
 */
package feature.probabilitylab.positions;

import feature.font.FontType;
import feature.probabilitylab.ProbLabController;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;

import javax.swing.JComponent;

import veldaren.sidecar.SidecarConstraints;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;

import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

public class PositionsSidecar extends SidecarWindow {
    /**
     * Client property key that SidecarPlacement reads from the anchor to get a vertical offset.
     */
    public static final String VERTICAL_OFFSET_KEY = "vOffset";
    private AWTEventListener globalListener;
    private PortfolioCardPanel content;

    @Override
    public SidecarPlacement getPlacement() {
        return (SidecarPlacement) super.getPlacement();
    }

    public SidecarConstraints getDisplayConstraints() {
        return getDisplayState().getConstraints();
    }

    @Override
    public Color getFrameColor() {
        return Color.BLACK;
    }

    @Override
    public FontType getFontType() {
        return FontType.PROBABILITY_LAB;
    }

    /**
     * The header height equals the content panel's preferred height, which is the view's preferred
     * height; with guardState at 0 it is 0 while content is still unset.
     */
    @Override
    public int getHeaderHeight() {
        PortfolioCardPanel pane = content;
        if (PositionsView.guardState != 0) {
            return pane.getPreferredSize().height;
        }
        if (pane == null) return 0;
        pane = content;
        return pane.getPreferredSize().height;
    }

    @Override
    public int getTitleBarHeight() {
        return super.getTitleBarHeight();
    }

    @Override
    protected int getInsetWidth() {
        return 0;
    }

    @Override
    public int getBorderThickness() {
        return 2;
    }

    @Override
    public boolean usesCustomDecoration() {
        return true;
    }

    public PositionsSidecar(MultiTabFrame owner, JComponent anchor, PositionsView view) {
        // The placement gets the anchor at construction because setAnchor reads the vertical
        // offset from it.
        super(owner, new SidecarPlacement(owner, anchor));
        content = new PortfolioCardPanel(view, this);
        getContentHolder().setContent(content);
        getRootPane().putClientProperty("relocatedOnMoved", Boolean.TRUE);
        // Receives every mouse event in the application; dispose removes it when guardState is 0,
        // so each window has to be disposed to unregister it.
        globalListener = new OutsideClickListener(this);
        Toolkit.getDefaultToolkit().addAWTEventListener(
            globalListener, AWTEvent.MOUSE_EVENT_MASK);
    }

    @Override
    public void setShowing(boolean flag) {
        // With guardState at 0, showing only forwards to the superclass, while hiding also
        // disposes the window.
        if (PositionsView.guardState == 0) {
            super.setShowing(flag);
            if (flag) return;
        }
        dispose();
    }

    /**
     * Before the swap, the old panel's selection is collected and the panel detached, which clears
     * the old view's content link; the new panel is then installed in the content holder.
     */
    private void replaceContent(PositionsView newView) {
        PortfolioCardPanel current = content;
        if (PositionsView.guardState == 0) {
            if (current.getViewComponent() == newView) return;
            content.collectSelection();
            current = content;
        }
        current.onDetach();
        content = new PortfolioCardPanel(newView, this);
        getContentHolder().setContent(content);
    }

    public static void showAt(ProbLabController controller, JComponent anchor, PositionsView view) {
        int state = PositionsView.guardState;
        MultiTabFrame owner = controller.getFrame();
        SidecarEntry existing = controller.getSidecar(SidecarType.PROB_LAB_POSITIONS);
        // Reuse an already open positions sidecar instead of creating a new one
        if (state == 0 && existing != null && existing.getWindow() instanceof PositionsSidecar) {
            PositionsSidecar sidecar = (PositionsSidecar) existing.getWindow();
            // The anchor is updated first so the side and offset are computed from the new
            // component. Clearing the preferred size lets the new content's own size take effect.
            sidecar.getPlacement().setAnchor(anchor);
            sidecar.replaceContent(view);
            sidecar.getContentPane().setPreferredSize(null);
            // A hidden sidecar is refreshed and shown again; a visible one is refreshed and
            // resized in place.
            if (!sidecar.isVisible()) {
                sidecar.refresh(false);
                sidecar.showSidecar(true, true);
            } else {
                sidecar.refresh(true);
                sidecar.relayout();
            }
            return;
        }
        // Reached when no reusable PositionsSidecar was found; any registered entry is disposed
        // and removed before a new window is opened.
        if (existing != null) {
            hide((TabContent) controller);
        }
        new SidecarFactory(anchor, view).open(SidecarType.PROB_LAB_POSITIONS, owner, controller);
    }

    public static void hide(TabContent controller) {
        SidecarEntry existing = controller.getSidecar(SidecarType.PROB_LAB_POSITIONS);
        SidecarEntry entry = existing;
        if (PositionsView.guardState != 0) {
            if (entry == null) return;
            entry = existing;
        } else if (entry == null) {
            return;
        }
        // The window is disposed before its entry is removed from the controller.
        entry.getWindow().dispose();
        controller.removeSidecar(entry);
    }

    @Override
    public void relayout() {
        super.relayout();
        // Resizes to the placement's minimum size: the content's preferred size plus title bar,
        // gaps, border and arrow.
        setSize(getPlacement().getMinimumSize(this));
        repaint();
    }

    @Override
    public void dispose() {
        int state = PositionsView.guardState;
        // Collects the selection and detaches the content before the window goes away, which
        // clears the view's content link.
        content.collectSelection();
        content.onDetach();
        if (state == 0) {
            if (globalListener != null) {
                Toolkit.getDefaultToolkit().removeAWTEventListener(globalListener);
            }
            super.dispose();
            return;
        }
        super.dispose();
    }

    @Override
    public void onContentResized() {
        relayout();
    }
}
