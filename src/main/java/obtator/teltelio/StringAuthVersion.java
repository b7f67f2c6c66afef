package obtator.teltelio;

public class StringAuthVersion extends AuthVersion
{
    private BytePayload payload;

    /**
     * The version is always 3.0. The string bytes use the platform default charset.
     */
    public StringAuthVersion(String text)
    {
        super(3, 0);
        this.payload = new BytePayload(text.getBytes());
    }

    @Override
    public byte[] toBytes()
    {
        // The base version bytes come first, then the payload in the form BytePayload.getEncoded
        // returns.
        byte[] arrayOfByte1 = super.toBytes();
        byte[] arrayOfByte2 = this.payload.getEncoded();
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
