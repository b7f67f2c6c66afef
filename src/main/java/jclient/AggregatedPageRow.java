package jclient;

/**
 * A row that adds up the rows of the same contract from several accounts.
 */
public interface AggregatedPageRow {
}
