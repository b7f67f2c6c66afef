package jtable.row;

import jutils.thread.TaskRunner;

/** Runs each task at once on the calling thread. */
class DirectExecutor extends TaskRunner<Runnable> {
    /**
     * Each task runs at once on the caller's thread.
     */
    final RowModel owner;

    DirectExecutor( RowModel rowModel) {
        this.owner = rowModel;
    }

    @Override
    public void execute( Runnable command) {
        // There is no queueing or thread hop; the task has finished before execute returns.
        command.run();
    }
}
