/*
 * Runnable that, when run, selects the entry with the reset label text on the given configure
 * panel.
 */
package cybezo.settings;

import feature.configure.ConfigurePanel;

import trader.common.tag.TimeTagLabels;

final class SettingsResetTask implements Runnable {
    final ConfigurePanel target;

    SettingsResetTask(ConfigurePanel panel) {
        this.target = panel;
    }

    @Override
    public void run() {
        this.target.select(TimeTagLabels.RESET_LABEL.text());
    }
}
