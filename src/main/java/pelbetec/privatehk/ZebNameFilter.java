package pelbetec.privatehk;

import jclient.ClientFrame;

import trader.common.ComponentFilter;
import trader.common.tag.TimeTagLabels;

class ZebNameFilter implements ComponentFilter {
    final SimulationMgr.ShowLabelledFrame owner;

    ZebNameFilter(final SimulationMgr.ShowLabelledFrame action) {
        owner = action;
    }

    @Override
    public boolean accept(ClientFrame frame) {
        // Frames match by name only; a null frame name returns false.
        return TimeTagLabels.FRAME_LABEL.label().equals(frame.getName());
    }
}
