/*
 * Deferred step of a combo change: reads the selector's combo item when run, casts it to a
 * performance data type and passes it to the owning panel's onTypeChanged.
 */
package feature.portfoliobuilder.ui;

import feature.backtesting.data.PerformanceDataType;

class SelectedTypeRunnable implements Runnable
{

    final ComboActionListener listener;

    SelectedTypeRunnable(ComboActionListener comboactionlistener)
    {
        super();
        listener = comboactionlistener;
    }

    @Override
    public void run()
    {
        listener.selector.owner.onTypeChanged((PerformanceDataType) PerformanceTypeSelector
                .getTypeCombo(listener.selector).getSelectedItem());
    }
}
