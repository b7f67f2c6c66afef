/*
 * Builds a text header made of a fixed "#%#%" prefix, a "0000" tag, an optional payload from a
 * subclass, then the version and the sequence, each followed by a semicolon. The base getPayload
 * returns null and so adds nothing; subclasses override it to insert text. The static helpers
 * choose a type code from the login state and match a value against a comma-separated list.
 */
package obtator.teltelio;

import java.util.Collection;
import java.util.List;
import obtator.jutils.CollectionUtils;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.StringUtil;

public class AuthHeaderMessage
{
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_14 = 14;
    public static final int TYPE_17 = 17;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_8_ALT = 8;
    public static final int TYPE_22_ALT = 22;
    public static final String MODE_NOSEC = "nosec";
    public static final String MODE_PAPER = "paper";
    public static final char FIELD_SEPARATOR = ';';
    private static final String ZERO_TAG = "0000";
    public static final String MAGIC_PREFIX = "#%#%";
    private final int version;
    private final int sequence;

    protected int getVersion()
    {
        return this.version;
    }

    public boolean isValid()
    {
        return true;
    }

    public AuthHeaderMessage(int sequence, int version)
    {
        this.sequence = sequence;
        this.version = version;
    }

    protected String getPayload()
    {
        return null;
    }

    /**
     * With no payload, version 3 and sequence 7 give "#%#%00003;7;". When the payload is non-null,
     * getPayload is called a second time for the append, so the text written comes from that
     * second call.
     */
    public String buildHeader()
    {
        StringBuffer header = new StringBuffer("#%#%");
        header.append("0000");
        String payload = getPayload();
        if (payload != null)
            header.append(getPayload());
        header.append(Integer.toString(this.version));
        header.append(';');
        header.append(Integer.toString(this.sequence));
        header.append(';');
        return header.toString();
    }

    @Override
    public String toString()
    {
        return buildHeader();
    }

    protected static int selectType(boolean loggedIn, AuthSettings settings)
    {
        // Returns 14 when loggedIn is false, 9 when it is true and a token is set, and 8
        // otherwise. Each Math.max picks its first argument.
        int i = 8;
        if (!loggedIn)
        {
            i = Math.max(14, 8);
            return i;
        }
        if (settings.getToken() != null)
            i = Math.max(9, 8);
        return i;
    }

    /**
     * Returns 0 when the arguments are equal and otherwise returns first unchanged, so (5, 5)
     * gives 0 and (5, 2) gives 5.
     */
    protected int compareOrZero(int first, int second)
    {
        return first == second ? 0 : first;
    }

    /**
     * Returns false when the value or the list is empty as ExceptionCauses.isEmpty judges it, or
     * when the split yields no entries. Entries are compared exactly as StringUtil.split returns
     * them. For example, list "a,B" with value "b" gives true.
     */
    public static final boolean matchesList(String list, String value)
    {
        if (ExceptionCauses.isEmpty(value))
            return false;
        if (ExceptionCauses.isEmpty(list))
            return false;
        List entries = StringUtil.split(list, ",");
        if (CollectionUtils.isNullOrEmpty((Collection) entries))
            return false;
        // case-insensitive match against the comma-separated entries
        for (String item : (List<String>) entries)
        {
            if (value.equalsIgnoreCase(item))
                return true;
        }
        return false;
    }
}
