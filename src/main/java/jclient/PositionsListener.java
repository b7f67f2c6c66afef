package jclient;

/**
 * Takes the positions of accounts as the query for them proceeds.
 */
public interface PositionsListener {
    void onPositions(AccountPositionsMap positionsPerAccount);

    /** True once whoever asked gave up; the query then stops. */
    boolean isCancelled();

    void onProgress(int groupsDone, int groupsTotal);
}
