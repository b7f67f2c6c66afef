/*
 * Callback that, on an allocation outcome, hands a new AllocationResultTask built over this
 * listener to jutils.ErrorLog.execute. The outcome itself is not passed on, so the task can only
 * read the column, context and quote held here.
 */
package jcolumn;

import jalrotor.models.Callback;
import jclient.Quote;
import app.allocation.AllocationOutcome;

class AllocationExecuteListener
    implements Callback<AllocationOutcome>
{

    @Override
    public void execute(AllocationOutcome allocationoutcome)
    {
        jutils.ErrorLog.execute(new AllocationResultTask(this));
    }

    final ChameleonAllocationColumn column;
    final Object context;
    final Quote callback;

    AllocationExecuteListener(ChameleonAllocationColumn chameleonallocationcolumn, Object obj, Quote quote)
    {
        column = chameleonallocationcolumn;
        context = obj;
        callback = quote;
    }
}
