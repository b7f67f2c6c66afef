package feature.combo;

/**
 * Refits the table columns after its rows changed.
 */
class RowsUpdate implements Runnable
{
    final RowCountListener listener;

    RowsUpdate(RowCountListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        ColumnFitter.fitColumns(listener.owner);
    }
}
