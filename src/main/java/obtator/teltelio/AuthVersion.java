package obtator.teltelio;

/**
 * Major and minor version numbers, 3.0 unless set otherwise.
 */
public class AuthVersion
{
    private int major = 3;
    private int minor = 0;

    public int getMajor()
    {
        return this.major;
    }

    public int getMinor()
    {
        return this.minor;
    }

    public AuthVersion()
    {
    }

    public AuthVersion(int major, int minor)
    {
        this.major = major;
        this.minor = minor;
    }

    public void setMinor(int minor)
    {
        this.minor = minor;
    }

    /**
     * Returns the major's AuthBinaryMessage encoding followed directly by the minor's.
     */
    public byte[] toBytes()
    {
        byte[] arrayOfByte1 = AuthBinaryMessage.intToBytes(this.major);
        byte[] arrayOfByte2 = AuthBinaryMessage.intToBytes(this.minor);
        byte[] arrayOfByte3 = new byte[arrayOfByte1.length + arrayOfByte2.length];
        for (int i = 0; i < arrayOfByte1.length; i++)
        {
            arrayOfByte3[i] = arrayOfByte1[i];
        }
        for (int i = 0; i < arrayOfByte2.length; i++)
        {
            arrayOfByte3[(i + arrayOfByte1.length)] = arrayOfByte2[i];
        }
        return arrayOfByte3;
    }
}
