package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base for text-payload messages. Ints and longs are written big-endian; strings and byte arrays
 * carry a four-byte length and are zero-padded to a four-byte boundary.
 */
public abstract class AuthStreamMessage extends AbstractAuthMessage
{
    protected static final String SEPARATOR_PIPE = "|";
    protected static final String ESCAPED_PIPE_PATTERN = "\\|";
    protected static final String HEADER_CODE = "0001";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_PASSED = "PASSED";
    public static final String ASCII_CHARSET = "US-ASCII";
    private static final int NO_FLAGS = 0;
    int count;
    private final boolean flag;
    private String text;

    protected void setText(String paramString)
    {
        this.text = paramString;
    }

    protected AuthStreamMessage()
    {
        this(null, false);
    }

    protected AuthStreamMessage(String paramString, boolean paramBoolean)
    {
        this.text = paramString;
        this.flag = paramBoolean;
    }

    @Override
    public int getType()
    {
        return NO_FLAGS;
    }

    @Override
    public final String getPayload()
    {
        // When flag is set the payload is withheld here, though getStoredText still returns it.
        // writeString then sends an empty string.
        if (this.flag)
            return null;
        return this.text;
    }

    public final String getStoredText()
    {
        return this.text;
    }

    public void clearText()
    {
        this.text = null;
    }

    @Override
    public String toString()
    {
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append(HEADER_CODE);
        localStringBuffer.append(SEPARATOR_PIPE);
        return localStringBuffer.toString();
    }

    public void parseBytes(byte[] paramArrayOfByte)
    {
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
        try
        {
            // The first and third ints are discarded and only the second is kept in count.
            // ByteArrayInputStream does not throw on short input; missing bytes stay zero.
            readInt(localByteArrayInputStream);
            this.count = readInt(localByteArrayInputStream);
            readInt(localByteArrayInputStream);
        }
        catch (Exception localException)
        {
        }
    }

    public byte[] toByteArray()
    {
        System.out.println("toByteArray: 0");
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(8000);
        try
        {
            // The result is 12 bytes: the version, 0 and 1, each as a four-byte int. The text is
            // not included.
            writeInt(localByteArrayOutputStream, getVersion());
            writeInt(localByteArrayOutputStream, NO_FLAGS);
            writeInt(localByteArrayOutputStream, 1);
            return localByteArrayOutputStream.toByteArray();
        }
        catch (Exception localException)
        {
        }
        return localByteArrayOutputStream.toByteArray();
    }

    public abstract void handle(int paramInt, AuthSession paramAuthSession, AuthEventListener paramAuthEventListener, AuthResponder paramAuthResponder, CipherContext paramCipherContext)
            throws Exception;

    /**
     * Handles the message for a session that a timeout tracker watches: the tracker hears that
     * the exchange goes on.
     */
    public void process(int paramInt, AuthSession paramAuthSession, AuthEventListener paramAuthEventListener, TimeoutTracker paramTimeoutTracker, CipherContext paramCipherContext)
            throws Exception
    {
        paramTimeoutTracker.ping();
        handle(paramInt, paramAuthSession, paramAuthEventListener, null, paramCipherContext);
    }

    public static int readInt(InputStream paramInputStream)
            throws Exception
    {
        byte[] arrayOfByte = new byte[4];
        paramInputStream.read(arrayOfByte, 0, 4);
        return bytesToInt(arrayOfByte);
    }

    public static void writeInt(OutputStream paramOutputStream, int paramInt)
            throws Exception
    {
        paramOutputStream.write(intToBytes(paramInt));
    }

    public static long readLong(InputStream paramInputStream)
            throws Exception
    {
        byte[] arrayOfByte = new byte[8];
        paramInputStream.read(arrayOfByte, 0, 8);
        return bytesToLong(arrayOfByte);
    }

    public static void writeLong(OutputStream paramOutputStream, long paramLong)
            throws Exception
    {
        paramOutputStream.write(longToBytes(paramLong));
    }

    public static String readString(InputStream paramInputStream)
            throws Exception
    {
        byte[] arrayOfByte = new byte[4];
        paramInputStream.read(arrayOfByte, 0, 4);
        int i = bytesToInt(arrayOfByte);
        // readExactly keeps reading until all i bytes arrive. It throws EOFException if the stream
        // ends first and IOException for a negative length.
        byte[] data = readExactly(paramInputStream, i);
        String str = new String(data, "US-ASCII");
        // For example, a 5-byte string gives j = 1, so 3 padding bytes are skipped, for 12 bytes
        // in total.
        int j = i % 4;
        // skip the padding up to the next 4-byte boundary
        if (j > 0)
            paramInputStream.read(arrayOfByte, 0, 4 - j);
        return str;
    }

    public static void writeString(OutputStream paramOutputStream, String paramString)
            throws Exception
    {
        // A null string is sent as a zero length with no body and no padding.
        if (paramString == null)
            paramString = "";
        byte[] arrayOfByte = paramString.getBytes("US-ASCII");
        paramOutputStream.write(intToBytes(arrayOfByte.length));
        paramOutputStream.write(arrayOfByte);
        // For example, "abcdef" is 6 bytes, so i = 2 and two zero bytes follow, for 4 + 6 + 2 = 12
        // bytes.
        int i = arrayOfByte.length % 4;
        // pad with zero bytes up to the next 4-byte boundary
        if (i > 0)
        {
            byte[] padding = new byte[4];
            padding[0] = 0;
            padding[1] = 0;
            padding[2] = 0;
            padding[3] = 0;
            paramOutputStream.write(padding, 0, 4 - i);
        }
    }

    public static byte[] readBytes(InputStream paramInputStream)
            throws Exception
    {
        byte[] arrayOfByte = new byte[4];
        paramInputStream.read(arrayOfByte, 0, 4);
        int i = bytesToInt(arrayOfByte);
        byte[] data = readExactly(paramInputStream, i);
        int j = i % 4;
        // skip the padding up to the next 4-byte boundary
        if (j > 0)
            paramInputStream.read(arrayOfByte, 0, 4 - j);
        return data;
    }

    /**
     * Reads in chunks of at most 8192 bytes and caps the initial buffer the same way, so a large
     * declared length is not allocated up front.
     */
    private static byte[] readExactly(InputStream paramInputStream, int paramLength)
            throws IOException
    {
        if (paramLength < 0)
            throw new IOException("Invalid length: " + paramLength);
        byte[] chunk = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(paramLength, chunk.length));
        int remaining = paramLength;
        while (remaining > 0)
        {
            int n = paramInputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0)
                throw new EOFException();
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public static void writeBytes(OutputStream paramOutputStream, byte[] paramArrayOfByte)
            throws Exception
    {
        // A null array is written like an empty one, as a zero length only.
        if (paramArrayOfByte == null)
            paramArrayOfByte = new byte[0];
        paramOutputStream.write(intToBytes(paramArrayOfByte.length));
        paramOutputStream.write(paramArrayOfByte);
        int i = paramArrayOfByte.length % 4;
        // pad with zero bytes up to the next 4-byte boundary
        if (i > 0)
        {
            byte[] padding = new byte[4];
            padding[0] = 0;
            padding[1] = 0;
            padding[2] = 0;
            padding[3] = 0;
            paramOutputStream.write(padding, 0, 4 - i);
        }
    }

    /**
     * Most significant byte first. For example, 258 becomes 00 00 01 02.
     */
    public static byte[] intToBytes(int paramInt)
    {
        byte[] arrayOfByte = new byte[4];
        arrayOfByte[0] = (byte)(0xFF & paramInt >> 24);
        arrayOfByte[1] = (byte)(0xFF & paramInt >> 16);
        arrayOfByte[2] = (byte)(0xFF & paramInt >> 8);
        arrayOfByte[3] = (byte)(0xFF & paramInt);
        return arrayOfByte;
    }

    public static int bytesToInt(byte[] paramArrayOfByte)
    {
        // Masking with 0xFF stops sign extension. Without it, a byte of 0x80 would set every
        // higher bit of the result.
        return (paramArrayOfByte[0] & 0xFF) << 24 | (paramArrayOfByte[1] & 0xFF) << 16 | (paramArrayOfByte[2] & 0xFF) << 8 | paramArrayOfByte[3] & 0xFF;
    }

    public static byte[] longToBytes(long paramLong)
    {
        byte[] arrayOfByte = new byte[8];
        // Each cast keeps only the low eight bits of the shifted value.
        arrayOfByte[0] = (byte)(int)(0xFF & paramLong >> 56);
        arrayOfByte[1] = (byte)(int)(0xFF & paramLong >> 48);
        arrayOfByte[2] = (byte)(int)(0xFF & paramLong >> 40);
        arrayOfByte[3] = (byte)(int)(0xFF & paramLong >> 32);
        arrayOfByte[4] = (byte)(int)(0xFF & paramLong >> 24);
        arrayOfByte[5] = (byte)(int)(0xFF & paramLong >> 16);
        arrayOfByte[6] = (byte)(int)(0xFF & paramLong >> 8);
        arrayOfByte[7] = (byte)(int)(0xFF & paramLong);
        return arrayOfByte;
    }

    public static long bytesToLong(byte[] paramArrayOfByte)
    {
        // Each byte is widened to long before shifting. An int shifted by 56 would actually shift
        // by 56 mod 32 = 24.
        return (long)(paramArrayOfByte[0] & 0xFF) << 56 | (long)(paramArrayOfByte[1] & 0xFF) << 48 | (long)(paramArrayOfByte[2] & 0xFF) << 40 | (long)(paramArrayOfByte[3] & 0xFF) << 32 | (long)(paramArrayOfByte[4] & 0xFF) << 24 | (long)(paramArrayOfByte[5] & 0xFF) << 16 | (long)(paramArrayOfByte[6] & 0xFF) << 8 | paramArrayOfByte[7] & 0xFFL;
    }
}
