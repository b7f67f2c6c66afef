package feature.probabilitylab.positions;

import feature.activitymonitor.ActionSource;

import trader.common.hotkey.HotkeyHandler;

/**
 * The source of the actions of a lab's positions table: the handler of the hotkeys that its rows
 * take, or none.
 */
class PortfolioActivityContent implements ActionSource {
    private final HotkeyHandler owner;

    PortfolioActivityContent(HotkeyHandler owner) {
        this.owner = owner;
    }

    @Override
    public HotkeyHandler owner() {
        return owner;
    }
}
