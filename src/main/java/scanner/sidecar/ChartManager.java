package scanner.sidecar;

import scanner.Column;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * The charts of the sidecar scanner's templates: the column that a template's bar chart shows
 * when the template keeps the default columns.
 */
public class ChartManager {
    /**
     * The key of the first of the template's columns that shows as bars; null when none does.
     */
    public String getDefaultValue(SidecarScannerTemplate template) {
        for (Column column : template.getColumns()) {
            if (column.getChartSettings().isEnableBarChart()) {
                return String.valueOf(column.getKey());
            }
        }
        return null;
    }
}
