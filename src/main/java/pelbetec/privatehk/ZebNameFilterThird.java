package pelbetec.privatehk;

import jclient.ClientFrame;

import trader.common.ComponentFilter;
import trader.common.tag.TimeTagLabels;

class ZebNameFilterThird implements ComponentFilter {
    final SimulationMgr.FindLabelledFrame owner;

    ZebNameFilterThird(final SimulationMgr.FindLabelledFrame action) {
        owner = action;
    }

    @Override
    public boolean accept(ClientFrame frame) {
        // Frame name only is compared; a null frame name returns false.
        return TimeTagLabels.FRAME_LABEL.label().equals(frame.getName());
    }
}
