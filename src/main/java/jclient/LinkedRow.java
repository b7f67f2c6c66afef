package jclient;

/**
 * A row that shows the position of another row, its source.
 */
public interface LinkedRow {
    PositionRow getPosition();

    ClientContext getSourceRow();
}
