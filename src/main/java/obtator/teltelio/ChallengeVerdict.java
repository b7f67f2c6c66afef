package obtator.teltelio;

import java.io.ByteArrayInputStream;

/**
 * The server's verdict on a challenge answer (class id 1693): valid when its result code is 0.
 */
public class ChallengeVerdict {
    public static final int CLASS_ID = 1693;

    private boolean m_valid;

    public void parse(int length, byte[] data, int offset) {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data, offset, length - offset);
            m_valid = AuthStreamMessage.readInt(in) == CLASS_ID && AuthStreamMessage.readInt(in) == 0;
        } catch (Exception e) {
            m_valid = false;
        }
    }

    public boolean isValid() {
        return m_valid;
    }
}
