package jclient;

import jclient.record.DataRecord;

/**
 * A row whose values come from a data record of its page.
 */
public interface RecordRow {
    /**
     * @param rowOffset the position of the row's values in the record
     */
    void setRecord(DataRecord record, int rowOffset);

    /** The record changed: the row takes its new values. */
    void updateRecord(DataRecord record);
}
