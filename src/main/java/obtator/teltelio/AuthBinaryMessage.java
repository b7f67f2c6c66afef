package obtator.teltelio;

/**
 * A binary authentication message: its 4-byte class id followed by the payload. Also the
 * big-endian int conversions that the framing uses.
 */
public class AuthBinaryMessage {
    private final int m_classId;
    private final byte[] m_payload;

    public AuthBinaryMessage(int classId, byte[] payload) {
        m_classId = classId;
        m_payload = payload;
    }

    public byte[] toBytes() {
        byte[] id = intToBytes(m_classId);
        byte[] out = new byte[id.length + m_payload.length];
        System.arraycopy(id, 0, out, 0, id.length);
        System.arraycopy(m_payload, 0, out, id.length, m_payload.length);
        return out;
    }

    /**
     * The class id from the first four bytes of a message.
     */
    public static int readClassId(byte[] bytes) {
        return bytesToInt(bytes);
    }

    public static byte[] intToBytes(int value) {
        return AuthStreamMessage.intToBytes(value);
    }

    public static int bytesToInt(byte[] bytes) {
        return AuthStreamMessage.bytesToInt(bytes);
    }
}
