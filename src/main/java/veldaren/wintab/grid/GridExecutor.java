package veldaren.wintab.grid;

/**
 * A grid component that runs work on its cells, in the order given.
 */
public interface GridExecutor
{
    void execute(Runnable task);
}
