/*
 * Tooltip handler that formats one text with pattern options fixed at construction and then
 * deletes the space before each comma, so "a ,b" becomes "a,b".
 */
package feature.pb.ui.sidecar;

import feature.pattern.PatternFormatOptions;
import feature.pattern.PatternFormatter;

import scanner.sidecar.vehicle.TooltipHandler;

class PatternStringFormatter implements TooltipHandler {
    final PatternFormatOptions options;

    final FilterLayoutBuilder parent;

    PatternStringFormatter(FilterLayoutBuilder parent, PatternFormatOptions options) {
        this.parent = parent;
        this.options = options;
    }

    @Override
    public String getTooltip(String text) {
        String formatted = PatternFormatter.format(this.options, new String[]{text});
        return formatted.replaceAll(" ,", ",");
    }
}
