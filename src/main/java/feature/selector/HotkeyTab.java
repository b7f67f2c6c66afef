/*
 * Hotkey tab that is available only to profiles that can trade and are logged in. It shows its
 * hint until the upgrade history marks the hotkey hint as seen. runWhenReady selects the default
 * selection hotkeys at once when the backtesting data manager is configured. Otherwise it defers
 * that selection to the first data manager response.
 */
package feature.selector;

import feature.backtesting.data.BacktestingToolDataManager;

import java.awt.event.ActionListener;
import java.util.HashMap;

import jfix.UserProfile;

import trader.common.tag.TimeTagLabels;

public class HotkeyTab extends SelectorPanelBase {

    public static void runWhenReady() {
        Runnable runnable = new SelectHotkeyTask();
        if (!BacktestingToolDataManager.isConfigured()) {
            // The handler runs the task on the first response and then unregisters itself, so the
            // deferred selection happens once.
            RunOnResponseHandler runRatherThanWelcome = new RunOnResponseHandler(runnable);
            BacktestingToolDataManager.getInstance().addListener(runRatherThanWelcome);
            return;
        }
        runnable.run();
    }

    private final ActionListener action = new HotkeyTabAction(this);

    public HotkeyTab() {
        super(TimeTagLabels.HOTKEY_TAB.getText(), FeatureSelector.HOTKEY_TAB, false, new HashMap());
        getActions().put("#", action);
    }

    /**
     * set hotkey hint seen status as true
     */
    @Override
    public void disableUpgradeHint() {
        getContext().getSettings().getUpgradeHistory().setHotkeyHintSeen(true);
    }

    @Override
    public boolean isAvailable(UserProfile profile) {
        // A profile that cannot trade returns false without checking its login state.
        boolean yesDemo = profile.canTrade();
        if (!yesDemo) {
            return yesDemo;
        }
        yesDemo= profile.isLoggedIn();
        if (yesDemo) {
            return true;
        }
        yesDemo = false;
        return yesDemo;
    }

    @Override
    public boolean shouldShowHint() {
        // The hint is shown only when the tab is available and the hint has not yet been seen.
        boolean isUserInTradingMode = isAvailable(getContext().getUserProfile());
        if (!isUserInTradingMode) {
            return isUserInTradingMode;
        }
        boolean hintSeen      = getContext().getSettings().getUpgradeHistory().isHotkeyHintSeen();

        isUserInTradingMode = false;
         if (hintSeen) {
            return isUserInTradingMode;
        }
        isUserInTradingMode = true;
        return isUserInTradingMode;
    }
}
