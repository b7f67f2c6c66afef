package pelbetec.privatehk;

import jclient.ClientFrame;

import trader.common.ComponentFilter;
import trader.common.tag.TimeTagLabels;

class ZebNameFilterSecond implements ComponentFilter  {
    final SimulationMgr.CloseLabelledFrame owner;

    ZebNameFilterSecond(final SimulationMgr.CloseLabelledFrame action) {
        owner = action;
    }

    @Override
    public boolean accept(ClientFrame frame) {
        // Matches on frame name only; a null frame name returns false.
        return TimeTagLabels.FRAME_LABEL.label().equals(frame.getName());
    }
}
