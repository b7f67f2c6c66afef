package obtator.teltelio;

import java.io.ByteArrayInputStream;

/**
 * Reads a binary authentication message of a data farm: int class id, then its text. Data that
 * cannot be read gives null.
 */
public class AuthStreamParser {
    public AuthStreamMessage parse(byte[] data) {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            int classId = AuthStreamMessage.readInt(in);
            String text = in.available() >= 4 ? AuthStreamMessage.readString(in) : null;
            return new AuthLoginEvent(classId, null, text);
        } catch (Exception e) {
            return null;
        }
    }
}
