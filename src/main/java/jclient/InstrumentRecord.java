package jclient;

import jclient.record.DataRecord;

/**
 * A record of the data of one instrument, whose access level observers hear of changes.
 */
public interface InstrumentRecord extends DataRecord {
}
