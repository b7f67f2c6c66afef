/*
 * Parses an incoming FIX message body into a field map, with 6907 declared as a repeating tag, and
 * exposes the request id from 6158, the 6118 value and the list of 6907 values. A request id of 0
 * is logged but the object is still built.
 */
package feature.partitions.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jfix.FixFieldMap;
import jfix.FixMessage;

import jutils.ArString;
import jutils.ErrorLog;

public class FixFAConfigXmlResponse {
    /**
     * Passed to FixFieldMap.parse so that multiple 6907 occurrences are kept and can be read back
     * with getStrings.
     */
    private static final List<Integer> responseTags = Arrays.asList(6907);
    private final FixFieldMap message;
    private final int requestId;

    public int getRequestId() {
        return requestId;
    }

    /**
     * Reads tag 6118, the same tag the request encodes the group name under.
     */
    public String getAccountId() {
        return message.getString(6118);
    }

    public FixFAConfigXmlResponse(FixMessage response) {
        message = FixFieldMap.parse(responseTags, response.body());
        requestId = message.getInt(6158);
        if (requestId == 0) {
            ErrorLog.err("Expecting request id response " + response.body());
        }
    }

    /*
     * Reads the repeating 6907 values, only when tag 6908 is present.
     */
    public List<String> getAccountNames() {
        ArString accountNames = null;
        // Integer.MAX_VALUE is the value compared against to decide that 6908 is absent.
        if (message.getInt(6908) != Integer.MAX_VALUE) {
            accountNames = message.getStrings(6907);
        }

        // Returns an empty list, never null, when 6908 is missing or no 6907 values were read.
        List<String> p = new ArrayList<>();
        if (accountNames != null) {
            for (String a : accountNames) {
                p.add(a);
            }
        }

        return p;
    }

    @Override
    public String toString() {
        return "FixFAConfigXmlResponse [" + message + "]";
    }
}
