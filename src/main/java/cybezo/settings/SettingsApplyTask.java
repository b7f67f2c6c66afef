/*
 * Runnable that, when run, selects the entry with the apply label text on the given configure
 * panel.
 */
package cybezo.settings;

import feature.configure.ConfigurePanel;

import trader.common.tag.TimeTagLabels;

final class SettingsApplyTask implements Runnable {
    final ConfigurePanel target;

    SettingsApplyTask(ConfigurePanel panel) {
        this.target = panel;
    }

    @Override
    public void run() {
        this.target.select(TimeTagLabels.APPLY_LABEL.text());
    }
}
