package cybezo.settings;

import belvalio.chart.TwsChartSettings;

/**
 * Binds one on/off chart setting to where it is kept, and writes it into the chart settings.
 */
abstract class ChartSettingBinding {

    public abstract void setFlag(boolean flag);

    public abstract boolean getFlag();

    public abstract void applySettings(TwsChartSettings settings);
}
