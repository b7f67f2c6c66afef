/*
 * Callback contract for receiving a chart window setting to apply.
 */
package cybezo;

import belvalio.chart.ChartWindowSetting;

public interface ChartSettingsListener {
    void applyChartSettings(ChartWindowSetting setting);
}
