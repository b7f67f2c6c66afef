/*
 * Rebuilds the chart holder's normal distribution series when run. The first run creates a scaler
 * around a new interval series and adds its scaled series to the distribution dataset, while later
 * runs reset the existing scaler. NormalDistribution.populate then fills it from the price, the
 * volatility, the distribution scale, the current domain range and the count passed as mode.
 */
package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.SeriesScaler;

import org.jfree.data.xy.YIntervalSeries;

class NormalDistributionTask implements Runnable {
    
    final DomainRangeUpdater owner;
    final double ultimateUndPrice;
    final double ultimateUnderVolat;
    /**
     * Receives the days count from DomainRangeUpdater and passes it on to NormalDistribution.populate.
     */
    final int mode;

    
    NormalDistributionTask(final DomainRangeUpdater owner, final double ultimateUndPrice, final double ultimateUnderVolat, final int mode) {
        this.owner = owner;
        this.ultimateUndPrice = ultimateUndPrice;
        this.ultimateUnderVolat = ultimateUnderVolat;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The series is added to the dataset only when the scaler is created, so later runs reset
        // it rather than adding it a second time.
        if(ChartHolder.getDistribution(owner.owner) == null) {
            ChartHolder.setDistribution(owner.owner, new SeriesScaler(new YIntervalSeries("Standard Normal Distribution"), null));
            ChartHolder.getDistributionDataset(owner.owner).addSeries(ChartHolder.getDistribution(owner.owner).getScaledSeries());
        }
        else {
            ChartHolder.getDistribution(owner.owner).reset();
        }
        
        NormalDistribution.populate(ultimateUndPrice, ultimateUnderVolat, ChartHolder.getDistribution(owner.owner), owner.owner.getDistributionScale(),
            owner.owner.getDomainRange(), mode);
    }
}
