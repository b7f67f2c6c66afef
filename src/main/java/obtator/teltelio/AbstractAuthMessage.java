package obtator.teltelio;

import java.io.OutputStream;

public abstract class AbstractAuthMessage
{
    public static final int VERSION = 1;
    public static final int TYPE_CODE = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_8 = 8;
    private final int PROTOCOL_ID = 1;
	public static boolean DEBUG_MODE;

    public int getVersion()
    {
        return 1;
    }

    public abstract int getType();

    public abstract String getPayload();

    /**
     * The wire order is version, type, the constant 1, paramInt, then the payload string.
     * Reordering these calls changes the format the peer reads.
     */
    protected final void writeMessage(OutputStream paramOutputStream, int paramInt)
            throws Exception
    {
        AuthStreamMessage.writeInt(paramOutputStream, getVersion());
        AuthStreamMessage.writeInt(paramOutputStream, getType());
        AuthStreamMessage.writeInt(paramOutputStream, 1);
        AuthStreamMessage.writeInt(paramOutputStream, paramInt);
        AuthStreamMessage.writeString(paramOutputStream, getPayload());
    }
}
