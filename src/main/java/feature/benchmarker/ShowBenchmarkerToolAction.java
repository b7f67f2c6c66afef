/*
 * Hotkey action that opens the benchmarker tool from the focused frame. It is shown and available
 * only with benchmarker permission, and its text carries the beta suffix. For an account still
 * pending, it shows a feature popup instead of opening the tool.
 */
package feature.benchmarker;

import feature.performance.ShowPerformanceDetailsAction;
import feature.popup.FeaturePopup;
import feature.popup.FeaturePopupDialog;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JFrame;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.selection.FocusContext;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class ShowBenchmarkerToolAction extends HotkeyAction implements SelectionFilter {

    public static final ActionDescriptor TOOL_ACTION = new ActionDescriptor(ShowPerformanceDetailsAction.class, TimeTagLabels.BENCHMARKER);

    public ShowBenchmarkerToolAction() {
        // The default tag is BENCHMARKER; the sidecar subclass passes its own tag.
        this(TimeTagLabels.BENCHMARKER);
    }

    public ShowBenchmarkerToolAction(ActionTag tag) {
        super(tag, true, ApplicationMode.TRADING);
    }

    @Override public boolean isHidden() {
        return BenchmarkerConfig.inverted ? isBenchmarkerEnabled() : !isBenchmarkerEnabled();
    }

    @Override public String getText() {
        return BenchmarkerWindows.withBetaSuffix(super.getText());
    }

    public static boolean isBenchmarkerEnabled() {
        // Static, so the subclass's checks and perform read the same permission.
        return getAppContext().getPermissions().isBenchmarkerAllowed();
    }

    @Override public boolean acceptsSelection(Selection selection) {
        // The selection's contents are not looked at; only the permission decides.
        return isBenchmarkerEnabled();
    }

    @Override
    public boolean isAvailableFor(Selection selection){
        return acceptsSelection(selection);
    }

    @Override
    public void perform(AppContext client, Component src) {
        boolean isInverted = BenchmarkerConfig.inverted;
        if(isBenchmarkerEnabled() && (isInverted || src instanceof JComponent)) {
            FocusContext focus = HotkeyAction.getFocusContext((Object) src);
            if(isInverted || focus.getFrame() == null) {
                // Uses the source's JFrame ancestor when the focus context has no frame.
                focus.setFrame(HotkeyAction.findAncestor(JFrame.class, src));
            }

            // A pending account gets the PENDING_BENCHMARKER popup over the frame, and the tool is
            // not opened.
            if(getAppContext().getAccount().isPending())
                FeaturePopupDialog.show(focus.getFrame(), FeaturePopup.PENDING_BENCHMARKER);
            else {
                BenchmarkerWindows.openFromHotkey(focus);
            }
        }
    }
}
