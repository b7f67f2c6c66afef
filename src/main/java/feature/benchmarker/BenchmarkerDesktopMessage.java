/*
 * Desktop message with a numeric id, tagged with the BENCHMARKER desktop type and titled with the
 * BENCHMARKER_MESSAGE label text.
 */
package feature.benchmarker;

import feature.desktop.DesktopType;
import feature.messages.DesktopMessage;

import trader.common.tag.TimeTagLabels;

public class BenchmarkerDesktopMessage extends DesktopMessage {

    public BenchmarkerDesktopMessage(int id) {
        super(id);
    }

    public @Override DesktopType getDesktopType() {
        return DesktopType.BENCHMARKER;
    }

    public @Override String getTitle() {
        return TimeTagLabels.BENCHMARKER_MESSAGE.getText();
    }
}
