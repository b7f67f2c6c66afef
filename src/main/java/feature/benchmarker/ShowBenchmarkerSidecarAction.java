/*
 * Menu action that opens a benchmarker control panel in a sidecar for an account selected in the
 * focused tab frame. It uses the same permission check as the tool action and adds a selection
 * test. It locates the frame and sidecar container from the source component, takes the first
 * selected item that has an account spec, and logs an error when any of these is missing.
 */
package feature.benchmarker;

import feature.benchmarker.control.BenchmarkerControlContent;

import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFrame;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.selection.FocusContext;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;

import veldaren.sidecar.SidecarContainer;

import jutils.ErrorLog;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

public class ShowBenchmarkerSidecarAction extends ShowBenchmarkerToolAction {

    /**
     * Built with BenchmarkerHotkeyAction, so its menu items carry the beta suffix.
     */
    public static final ActionDescriptor SIDECAR_ACTION = new BenchmarkerHotkeyAction(ShowBenchmarkerSidecarAction.class, TimeTagLabels.BENCHMARKER_GROUP);

    public ShowBenchmarkerSidecarAction() {
        super(TimeTagLabels.BENCHMARKER_SIDECAR);
    }

    @Override public boolean isHidden() {
        // Hidden when the benchmarker permission is off.
        return BenchmarkerConfig.inverted ? isBenchmarkerEnabled() : !isBenchmarkerEnabled();
    }

    @Override public boolean isAvailableFor(Selection selection) {
        boolean selectionMatch = super.isAvailableFor(selection);
        // BenchmarkerWindows.isAvailableForId is consulted only when the permission check has
        // already passed.
        if(!BenchmarkerConfig.inverted && selectionMatch)
            selectionMatch = BenchmarkerWindows.isAvailableForId(selection);
        return selectionMatch;
    }

    @Override public void perform(AppContext client, Component src) {
        boolean isInverted = BenchmarkerConfig.inverted;
        // Acts only with benchmarker permission and, unless inverted, only for a Swing JComponent
        // source.
        if(isBenchmarkerEnabled() && (isInverted || src instanceof JComponent)) {
            FocusContext focus = HotkeyAction.getFocusContext((Object) src);
            Container cont = focus.getFrame();
            if(!isInverted) {
                if(cont == null) {
                    // A missing frame is filled with the source's JFrame ancestor, so later
                    // focus.getFrame calls see it.
                    focus.setFrame(HotkeyAction.findAncestor(JFrame.class, src));
                }
                // The container found first is replaced by the source's SidecarContainer ancestor,
                // which may be null.
                cont = HotkeyAction.findAncestor(SidecarContainer.class, src);
            }
            SidecarContainer sidecarContainer = (SidecarContainer) cont;
            AccountSpec spec = null;
            JFrame frame = focus.getFrame();
            if(isInverted || frame instanceof MultiTabFrame ) {
                MultiTabFrame tabManager =  (MultiTabFrame)focus.getFrame();
                // In a MultiTabFrame, the tab frame's own sidecar container takes precedence, and
                // the account comes from the first selected item that has an account spec.
                sidecarContainer = tabManager.getSidecarContainer();
                SelectedItem[] selectedItems = tabManager.getSidecarContainer().getSelectionProvider().getSelectedItems();
                for (SelectedItem selectedItem : selectedItems) {
                    if (selectedItem.getAccountSpec() != null) {
                        spec = selectedItem.getAccountSpec();
                        break;
                    }
                }
            }
            // Container, frame and account spec must all be present. For example, a frame that is
            // not a MultiTabFrame leaves the spec null, and only the error is logged.
            if (sidecarContainer != null && focus.getFrame() != null && spec != null) {
                BenchmarkerControlContent panel = new BenchmarkerControlContent();
                panel.setPortfolioId(spec);
                BenchmarkerWindows.openInSidecar(focus, sidecarContainer, panel);
                // Returns after opening, so the error log below is reached only on failure.
                if (!isInverted)
                    return;
            }
            ErrorLog.err("Unable to open benchmarker sidecar, sidecarContainer = %s; frame = %s accountSpec=%s",
                    new Object[]{sidecarContainer, focus.getFrame(), spec});
        }
    }
}
