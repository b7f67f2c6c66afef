package jclient.record;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The market data records that a model holds, switched on and off together.
 */
public class RecordList extends CopyOnWriteArrayList<RecordEntry> {
    private static final long serialVersionUID = 1L;
}
