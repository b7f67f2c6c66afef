package jclient.readonly;

import trader.common.tag.TagLabel;

/**
 * A request that is checked before it is sent in read-only mode; it names itself in the notice.
 */
public interface ReadOnlyCheck {
    /** The label that names the request in the read-only notice. */
    TagLabel readOnlyTag();
}
