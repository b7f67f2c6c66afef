package obtator.teltelio;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.StringTokenizer;

import obtator.jclient.login.LoginUser;
import obtator.jutils.Logging;

/**
 * Answers the server's NS_AUTH_START challenge for the user of a login: the proof is
 * MD5(seed XOR MD5(password)), sent back with the challenge id as an NS_AUTH_RESPONSE.
 */
public class Authenticator implements AuthSettings {
    public static final int CHALLENGE_ANSWER = 1692;
    private static final int SEED_LENGTH = 16;

    private final AuthDialogController m_owner;
    private final LoginUser m_user;
    private final String m_token;

    public Authenticator(AuthDialogController owner, LoginUser user, String token) {
        m_owner = owner;
        m_user = user;
        m_token = token;
    }

    @Override
    public String getToken() {
        return m_token;
    }

    /**
     * Reads the challenge from the text after the NS_AUTH_START header ("base64;") and sends the
     * answer. A challenge that cannot be read ends the login with an error.
     */
    public void start(int state, String version, String text, ConnectionInfo info) {
        AuthBootstrap.recordAttempt();
        try {
            StringTokenizer tokens = new StringTokenizer(text, AuthDialogController.TOKEN_DELIMITERS);
            byte[] data = Base64.getDecoder().decode(tokens.nextToken().trim());
            ChallengeMessage challenge = new ChallengeMessage();
            if (!challenge.parse(data.length, data, 0)) {
                m_owner.failAuthentication(state, "Cannot read the authentication challenge");
                return;
            }
            byte[] proof = proof(challenge.getChallenge(),
                    m_user.getPasswordForLogin(InteractiveAuthentication.isDomestic()));
            byte[] payload = new ChallengeAnswerPayload(proof, challenge.getId()).toBytes();
            byte[] answer = new AuthBinaryMessage(CHALLENGE_ANSWER, payload).toBytes();
            Logging.logInfo("Sending NS_AUTH_RESPONSE after " + info.getElapsedMillis() + " ms");
            m_owner.sendRequest(AuthMessageParser.MSG_TYPE_528, Base64.getEncoder().encodeToString(answer));
        } catch (Exception e) {
            Logging.logErrorWithDetails("Authentication failed", e);
            m_owner.failAuthentication(state, "Authentication failed: " + e.getMessage());
        }
    }

    static byte[] proof(byte[] seed, String password) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] key = md.digest((password == null ? "" : password).getBytes("ISO-8859-1"));
        byte[] mixed = new byte[SEED_LENGTH];
        for (int i = 0; i < SEED_LENGTH; i++) {
            mixed[i] = (byte) (seed[i] ^ key[i]);
        }
        return md.digest(mixed);
    }
}
