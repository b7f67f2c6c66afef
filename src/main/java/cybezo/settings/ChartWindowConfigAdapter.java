/*
 * Binding that reads and writes one boolean flag on a ChartWindowConfig through its static
 * accessors, and when settings are applied copies that flag into the TwsChartSettings window flag.
 */
package cybezo.settings;

import belvalio.chart.TwsChartSettings;

class ChartWindowConfigAdapter extends ChartSettingBinding {
    final ChartWindowConfig config;

    ChartWindowConfigAdapter(ChartWindowConfig config) {
        this.config = config;
    }

    @Override
    public void setFlag(boolean z) {
        ChartWindowConfig.setFlagOf(this.config, z);
    }

    @Override
    public boolean getFlag() {
        return ChartWindowConfig.getFlagOf(this.config);
    }

    @Override
    public void applySettings(TwsChartSettings twsChartSettings) {
        twsChartSettings.setWindowFlag(getFlag());
    }
}
