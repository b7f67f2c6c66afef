package obtator.teltelio;

import java.io.ByteArrayOutputStream;

/**
 * The payload of a challenge answer: the proof as a length-prefixed byte array, then the id of
 * the challenge it answers.
 */
public class ChallengeAnswerPayload {
    private final byte[] m_proof;
    private final int m_challengeId;

    public ChallengeAnswerPayload(byte[] proof, int challengeId) {
        m_proof = proof;
        m_challengeId = challengeId;
    }

    public byte[] toBytes() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AuthStreamMessage.writeBytes(out, m_proof);
        AuthStreamMessage.writeInt(out, m_challengeId);
        return out.toByteArray();
    }
}
