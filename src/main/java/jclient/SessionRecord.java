package jclient;

import jclient.record.DataRecord;

/**
 * A record of the data of the session, whose access level observers hear of changes.
 */
public interface SessionRecord extends DataRecord {
}
