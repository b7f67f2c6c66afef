/*
 * Applies a newly computed X-axis range to the owning dual-expiry chart and rebuilds the chart
 * content when the range length moves beyond the default tolerance.
 */
package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.util.List;
import java.util.logging.Level;

import jutils.LogUtil;

import org.jfree.data.Range;

import com.ib.chart.charting.axis.RangeAxis;
import com.ib.chart.spreadanalyzer.SpreadUtils;

/**
 * Invoked when new X-axis range has been computed.
 */
class RangeUpdater implements Runnable {

    // the new range
    final Range range;
    // the owner
    final SpreadAnalyzerDualExpiryChart owner;

    RangeUpdater(SpreadAnalyzerDualExpiryChart owner, Range range) {
        super();
        this.owner = owner;
        this.range = range;
    }

    @Override
    public void run() {

        // Kept so it can be compared with the new length once that is stored below.
        double oldRangeSize = this.owner.domainRangeSize;

        if (this.range == null) {
            // A null range leaves the axes as they are and records Double.MIN_VALUE, the smallest
            // positive double, rather than zero.
            this.owner.domainRangeSize = Double.MIN_VALUE;
        } else {

            this.owner.domainRangeSize = range.getLength();

            final List rangeAxes = SpreadAnalyzerDualExpiryChart.getRangeAxes(owner);
            for (Object o : rangeAxes) {
                RangeAxis rangeAxis = (RangeAxis) o;
                rangeAxis.setRange(this.range, true, false);
            }

            // Runs only after every range axis has the new range.
            owner.rescaleRanges();
        }

        if (SpreadUtils.exceedsDefaultTolerance(oldRangeSize, this.owner.domainRangeSize)) {
            LogUtil.log(owner.getDetailsType().debugArea(), Level.FINEST, this.owner, "Domain range size change over the limit -> refresh: old: ", oldRangeSize,
                    " new: ", this.owner.domainRangeSize);
            final SpreadAnalyzerDualExpiryContent oldContent = (SpreadAnalyzerDualExpiryContent) this.owner.getCurrentContent();
            final SpreadAnalyzerDualExpiryContent newContent = this.owner.getContent();
            if (oldContent != null) {
                // State moves from the old content into the new one before updateContent, so it
                // survives the rebuild; with no old content the new one is used as is.
                oldContent.copyStateTo(newContent);
            }
            this.owner.updateContent(newContent);
        }
    }
}
