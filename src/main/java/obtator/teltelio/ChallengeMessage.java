package obtator.teltelio;

import java.io.ByteArrayInputStream;

import obtator.jutils.Logging;

/**
 * The server's authentication challenge (class id 1691): the challenge id and the 16-byte seed
 * that the answer mixes with the password digest.
 */
public class ChallengeMessage {
    public static final int CLASS_ID = 1691;
    private static final int SEED_LENGTH = 16;

    private int m_id;
    private byte[] m_challenge;

    /**
     * Reads int class id, int challenge id and the seed as a length-prefixed byte array from
     * data[offset..length). False when the class id differs or the seed is short.
     */
    public boolean parse(int length, byte[] data, int offset) {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data, offset, length - offset);
            int classId = AuthStreamMessage.readInt(in);
            if (classId != CLASS_ID) {
                return false;
            }
            m_id = AuthStreamMessage.readInt(in);
            m_challenge = AuthStreamMessage.readBytes(in);
            return m_challenge.length >= SEED_LENGTH;
        } catch (Exception e) {
            Logging.logMessage("Cannot parse challenge: " + e);
            return false;
        }
    }

    public int getId() {
        return m_id;
    }

    public byte[] getChallenge() {
        return m_challenge;
    }
}
