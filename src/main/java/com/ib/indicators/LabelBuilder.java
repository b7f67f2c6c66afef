package com.ib.indicators;

import com.ib.indicators.constructed.OverlayConstructedIndicator;
import com.ib.support.indicator.IndicatorOutput;

/**
 * Builds the parts of output labels.
 */
public class LabelBuilder {

    /** Returns the name of the indicator's output at the index, empty when it has none there. */
    public String getOutputName(int outputIdx, OverlayConstructedIndicator<?> indicator) {
        for (IndicatorOutput output : indicator.getOutputDescriptors()) {
            if (output.getIndex() == outputIdx)
                return output.getName();
        }
        return "";
    }
}
