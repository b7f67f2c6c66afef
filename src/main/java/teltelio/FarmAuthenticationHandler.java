/*
 * Runs the client side of a farm logon: it builds and sends an auth query, then dispatches each
 * incoming binary message by its four-byte class id. A challenge (1691) gets an MD5-based answer
 * sent back as class 1692, and a verdict (1693) that parses valid ends the logon. Any other class
 * goes through AuthStreamParser and is processed against the shared authState. That one
 * AuthQueryMessage is created per handler and changed in place by each sendAuthQuery.
 * FarmLogonCallback receives stream events and reaches back into the handler through the static
 * accessors.
 */
package teltelio;

import java.math.BigInteger;
import java.security.MessageDigest;

import jutils.ErrorLog;

import obtator.teltelio.AbstractAuthenticationHandler;
import obtator.teltelio.AuthEventListener;
import obtator.teltelio.AuthQueryMessage;
import obtator.teltelio.AuthStreamMessage;
import obtator.teltelio.AuthenticationHandler;
import obtator.teltelio.ChallengeMessage;
import obtator.teltelio.AuthStreamParser;
import obtator.teltelio.InteractiveAuthentication;
import obtator.teltelio.ChallengeAnswerPayload;
import obtator.teltelio.ConnectionInfo;
import obtator.teltelio.ChallengeVerdict;
import obtator.teltelio.TokenInfo;
import obtator.teltelio.AuthBinaryMessage;
import obtator.teltelio.NullTimeoutTracker;
import obtator.jutils.Tokenizer;

public class FarmAuthenticationHandler extends AbstractAuthenticationHandler {
    private final AuthContext context;
    /**
     * Created from the session in the constructor and reconfigured in place before each query;
     * FarmLogonCallback also reads it to decide when the logon is complete.
     */
    private AuthQueryMessage authState;
    private final AuthStreamParser messageParser = new AuthStreamParser();
    private final AuthEventListener callback = new FarmLogonCallback(this);
    /**
     * Static and mutable, so one value is shared by every handler instance and is also read by
     * FarmLogonCallback and ServerAuthenticationHandler; when it is set, the branches here take
     * their alternate path.
     */
    public static boolean guard;

    public FarmAuthenticationHandler(AuthContext context, AuthenticationHandler.AuthenticationType type) {
        super(type);
        this.context = context;
        this.authState = new AuthQueryMessage(this.context.getSession());
    }

    /**
     * Copies the first four bytes into the class-id buffer (only the first byte when guard is
     * set), so data shorter than that throws before anything is logged. Only the stream-message
     * path catches exceptions and reports them through context.onError.
     */
    public final void handleMessage(int requestType, byte[] data) {
        boolean guarded = guard;
        byte[] classidBytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            classidBytes[i] = data[i];
            if (guarded) {
                break;
            }
        }
        int classid = AuthBinaryMessage.readClassId(classidBytes);
        ErrorLog.log("Received MD auth msg classid = " + classid);
        if (classid == 1691) {
            ChallengeMessage challenge = new ChallengeMessage();
            // A challenge that fails to parse is dropped with no answer and no error callback.
            if (challenge.parse(data.length, data, 0)) {
                sendChallengeAnswer(challenge);
            }
            return;
        }
        if (classid == 1693) {
            ChallengeVerdict response = new ChallengeVerdict();
            response.parse(data.length, data, offset);
            // An invalid verdict is likewise ignored, and the logon stays incomplete.
            if (response.isValid()) {
                this.context.onAuthenticationCompleted();
            }
            return;
        }
        AuthStreamMessage message = this.messageParser.parse(data);
        try {
            // Each message gets a fresh timeout tracker built from the connection's current
            // timeout.
            message.process(requestType, this.authState, this.callback, new NullTimeoutTracker(this.context.getConnectionInfo().getTimeout()), this.context.getCryptoState());
        } catch (Exception e) {
            ErrorLog.logException(e);
            this.context.onError("Failed to process auth message - " + e);
        }
    }

    /**
     * The answer is MD5(seed XOR MD5(password)) taken over the first 16 bytes, so the seed must
     * hold at least 16 bytes; a shorter seed throws, and the error is only logged.
     */
    private void sendChallengeAnswer(ChallengeMessage challenge) {
        boolean guarded = guard;
        try {
            byte[] seed = challenge.getChallenge();
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The password bytes come from String.getBytes() in the platform default charset, and
            // which password is used depends on the domestic flag.
            byte[] key = md.digest(this.context.getSession().getPasswordForLogin(InteractiveAuthentication.isDomestic()).getBytes());
            byte[] response = new byte[16];
            for (int i = 0; i < 16; i++) {
                // Example: a seed byte of 0x0F and a key byte of 0xF0 give 0xFF.
                response[i] = (byte) (seed[i] ^ key[i]);
                if (guarded) {
                    return;
                }
            }
            // MessageDigest resets after each digest call, so reusing md here hashes only the
            // XORed bytes.
            byte[] digest = md.digest(response);
            byte[] payload = new ChallengeAnswerPayload(digest, challenge.getId()).toBytes();
            // Framed with class id 1692 and sent on the answer channel, not the XYZ channel.
            byte[] toSend = new AuthBinaryMessage(1692, payload).toBytes();
            this.context.sendAnswer(toSend);
        } catch (Exception e) {
            ErrorLog.logError("fail to send ChallengeAnswer", e);
        }
    }

    /**
     * Failures here are logged only and are not reported to the context.
     */
    private void sendXyzMessage(AuthStreamMessage msg) {
        try {
            this.context.sendXyz(msg.toByteArray());
        } catch (Exception e) {
            ErrorLog.error("Failed to send XYZ message - " + e);
        }
    }

    /**
     * pair is split on ';'. The first token must be an integer session id, the second is
     * discarded, and the rest goes to parseTokenInfo. For "42;abc;..." sid is 42, while a
     * non-numeric first token throws NumberFormatException to the caller.
     */
    public void logonWithToken(int requestType, String pair) {
        Tokenizer tokens = new Tokenizer(pair, ";");
        String firstTok = tokens.nextToken();
        // the second token is skipped
        tokens.nextToken();
        int sid = Integer.parseInt(firstTok);
        startAuthentication(requestType, sid, parseTokenInfo(sid, tokens), null,
                new NullTimeoutTracker(this.context.getConnectionInfo().getTimeout()), this.context.getTokenType());
    }

    /**
     * With a usable session token, the query carries the token info's action type, time to live
     * and client count. Otherwise, or whenever guard is set, it falls back to action type 1 with
     * zero time to live, zero count and no token.
     */
    @Override
    protected void authenticate(int clientId, int stage, TokenInfo tokenInfo, BigInteger secretToken, ConnectionInfo connectionInfo) {
        boolean guarded = guard;
        BigInteger tokenToRetrieve = InteractiveAuthentication.getSessionToken();
        boolean isDomestic = InteractiveAuthentication.isDomestic();
        if (!guarded) {
            if (canUseSessionToken(tokenToRetrieve, tokenInfo.getTimeToLiveMinutes())) {
                ErrorLog.log("authenticating to mkt farm with session token");
                sendAuthQuery(clientId, stage, tokenInfo.getActionType(), tokenInfo.getTimeToLiveMinutes(), tokenInfo.getClientCount(), tokenToRetrieve, null, connectionInfo, isDomestic);
                return;
            }
            ErrorLog.log("authenticating to mkt farm with pwd");
        }
        sendAuthQuery(clientId, stage, 1, 0, 0, null, null, connectionInfo, isDomestic);
    }

    /**
     * True only when a token exists and the time to live is non-zero; for example, a time to live
     * of 30 with a null token gives false.
     */
    protected boolean canUseSessionToken(BigInteger tokenHex, int count3) {
        return (count3 == 0 || tokenHex == null) ? false : true;
    }

    /**
     * Every setting is written onto the shared authState before sendQuery, so the query sent
     * reflects this call. Any exception, from setting or sending, is logged and swallowed.
     */
    private void sendAuthQuery(int clientId, int stage, int actionType, int timeToLifeMinutes, int clientCount,
            BigInteger sessionToken, BigInteger ignored, ConnectionInfo connectionInfo, boolean domesticRoute) {
        try {
            this.authState.setSessionToken(sessionToken);
            this.authState.setStage(stage);
            this.authState.setActionType(actionType);
            this.authState.setClientCount(clientCount);
            this.authState.setTimeToLiveMinutes(timeToLifeMinutes);
            this.authState.setDomesticRoute(domesticRoute);
            sendQuery(clientId, connectionInfo);
        } catch (Exception e) {
            ErrorLog.error("Failed to send AUTH_QUERY - " + e);
        }
    }

    /**
     * ServerAuthenticationHandler overrides this to suppress queries.
     */
    protected void sendQuery(int clientId, ConnectionInfo connectionInfo) throws Exception {
        this.authState.send(clientId, this.callback, connectionInfo, this.context.getCryptoState());
    }

    /**
     * The client id and exception are dropped; only the message text reaches the context.
     */
    @Override
    protected void onAuthenticationError(int clientId, String message, Exception e) {
        this.context.onError(message);
    }

    /**
     * These static bridges give FarmLogonCallback access to the handler's private members.
     */
    static void sendXyz(FarmAuthenticationHandler handler, AuthStreamMessage message) {
        handler.sendXyzMessage(message);
    }

    static AuthQueryMessage getAuthState(FarmAuthenticationHandler handler) {
        return handler.authState;
    }

    static AuthContext getAuthContext(FarmAuthenticationHandler handler) {
        return handler.context;
    }
}
