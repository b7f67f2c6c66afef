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

    /**
     * Note the order: the first argument is the sequence and the second is the version.
     */
    public AuthHeaderMessage(int paramInt1, int paramInt2)
    {
        this.sequence = paramInt1;
        this.version = paramInt2;
    }

    protected String getPayload()
    {
        return null;
    }

    /**
     * For example, version 1 and sequence 7 with no payload give "#%#%00001;7;". A payload goes
     * between "0000" and the version.
     */
    public String buildHeader()
    {
        StringBuffer localStringBuffer = new StringBuffer("#%#%");
        localStringBuffer.append("0000");
        String payload = getPayload();
        if (payload != null)
            localStringBuffer.append(getPayload());
        localStringBuffer.append(Integer.toString(this.version));
        localStringBuffer.append(';');
        localStringBuffer.append(Integer.toString(this.sequence));
        localStringBuffer.append(';');
        return localStringBuffer.toString();
    }

    @Override
    public String toString()
    {
        return buildHeader();
    }

    protected static int selectType(boolean paramBoolean, AuthSettings paramSettings)
    {
        // Returns 14 when paramBoolean is false, 9 when it is true and a token is set, and 8
        // otherwise. Each Math.max picks its first argument.
        int i = 8;
        if (!paramBoolean)
        {
            i = Math.max(14, 8);
            return i;
        }
        if (paramSettings.getToken() != null)
            i = Math.max(9, 8);
        return i;
    }

    protected int compareOrZero(int paramInt1, int paramInt2)
    {
        // Returns 0 when the two values are equal; otherwise returns the first value unchanged.
        return paramInt1 == paramInt2 ? 0 : paramInt1;
    }

    public static final boolean matchesList(String paramString1, String paramString2)
    {
        // Returns false when either string is empty by ExceptionCauses.isEmpty, or when the split
        // yields no entries.
        if (ExceptionCauses.isEmpty(paramString2))
            return false;
        if (ExceptionCauses.isEmpty(paramString1))
            return false;
        List localList = StringUtil.split(paramString1, ",");
        if (CollectionUtils.isNullOrEmpty((Collection) localList))
            return false;
        // case-insensitive match against the comma-separated entries
        for (String item : (List<String>) localList)
        {
            if (paramString2.equalsIgnoreCase(item))
                return true;
        }
        return false;
    }
}
