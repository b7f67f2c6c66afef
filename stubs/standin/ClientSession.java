/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): one
 * client connection, its login handshake and its FIX session.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads the socket and handles what arrives: NS frames (they start with "#%#%") while the client
 * logs in, then FIX messages (they start with "8=FIX"). The login runs:
 * <pre>
 * client 521 NS_CONNECT_REQUEST  "v;521;LOGIN;Suser;"  server 533 NS_CONNECT_RESPONSE "1;533;name;time;nosec;"
 * client 531 secure connection    "v;531;..."           server 529 NS_SECURE_ERROR "1;529;text;1;" (go on unencrypted)
 * client 522 NS_AUTH_REQUEST     "v;522;Suser;"        server 525 NS_AUTH_START "1;525;challenge;"
 * client 528 NS_AUTH_RESPONSE    "v;528;answer;"       server 534 NS_FIX_START "1;534;account;"
 *                                                      or 523 NS_ERROR_RESPONSE "1;523;1;text;"
 * </pre>
 * The challenge is base64 of: int 1691, int challenge id, the 16-byte seed as a byte array; the
 * answer is base64 of: int 1692, the 16-byte proof as a byte array, int challenge id (ints
 * big-endian, byte arrays a 4-byte length and the bytes padded to 4, as AuthStreamMessage
 * writes them). The proof is MD5(seed XOR MD5(password)), as teltelio.FarmAuthenticationHandler
 * answers a challenge. The user name comes with the "S" prefix of LoginUser.getPrefixedUserName.
 * A connect request of kind MISC_URLS ("v;521;MISC_URLS;;", the client's check that the server
 * answers) gets 533 and then 535 NS_MISC_URL_RESPONSE "1;535;name=url,...;" with the addresses of
 * the settings file; the client then closes the connection. Any other NS request gets 523 with
 * code 0 and the reason. After 534 the client logs on with
 * FIX 35=A and gets 35=A with the account (1 and 8040) and a session key (8039); heartbeats
 * (35=0), test requests (35=1), resend requests (35=2) and logout (35=5) are answered as FIX
 * does; everything else goes to the RequestHandler.
 */
public class ClientSession extends Thread {
    private static final String MISC_URLS = "MISC_URLS";
    private static final int CHALLENGE = 1691;
    private static final int CHALLENGE_ANSWER = 1692;
    /** Passwords longer than this are also accepted cut to it, as LoginUser cuts them. */
    private static final int SHORT_PASSWORD_LENGTH = 8;

    private final StandInServer m_server;
    private final Socket m_socket;
    private final OutputStream m_output;
    private final SecureRandom m_random = new SecureRandom();
    private final AtomicInteger m_outSeq = new AtomicInteger();
    private final RequestHandler m_requests;
    private boolean m_connected;
    private String m_user;
    private byte[] m_seed;
    private int m_challengeId;
    private boolean m_fixStarted;
    private boolean m_loggedOn;
    private String m_account;
    private String m_sessionKey;
    private volatile long m_lastSent;
    private Timer m_heartbeat;

    public ClientSession(StandInServer server, Socket socket, int id) throws IOException {
        super("StandInSession" + id);
        setDaemon(true);
        m_server = server;
        m_socket = socket;
        m_output = socket.getOutputStream();
        m_requests = new RequestHandler(this, server.getMarketData(), server.getAccounts());
    }

    public String getAccount() {
        return m_account;
    }

    public StandInSettings getSettings() {
        return m_server.getSettings();
    }

    public NewsData getNews() {
        return m_server.getNews();
    }

    public String getSessionKey() {
        return m_sessionKey;
    }

    @Override
    public void run() {
        StandInServer.log(getName() + " connected from " + m_socket.getRemoteSocketAddress());
        byte[] buffer = new byte[1 << 17];
        int size = 0;
        try (InputStream in = m_socket.getInputStream()) {
            while (true) {
                if (size == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length * 2);
                }
                int n = in.read(buffer, size, buffer.length - size);
                if (n < 0) {
                    StandInServer.log(getName() + " closed by the client");
                    break;
                }
                size += n;
                int used;
                while (size > 0 && (used = handleFrame(buffer, size)) > 0) {
                    System.arraycopy(buffer, used, buffer, 0, size - used);
                    size -= used;
                }
            }
        } catch (IOException | RuntimeException e) {
            StandInServer.log(getName() + " ended: " + e);
        } finally {
            close();
        }
    }

    /**
     * Handles the frame at the start of the buffer; returns its length, 0 while it is
     * incomplete.
     *
     * @throws IOException for data that is neither an NS frame nor a FIX message
     */
    private int handleFrame(byte[] data, int size) throws IOException {
        String start = new String(data, 0, Math.min(size, FixFrame.BEGIN.length()), StandardCharsets.ISO_8859_1);
        if (NsFrame.MAGIC.startsWith(start) || start.startsWith(NsFrame.MAGIC)) {
            int length = NsFrame.frameLength(data, size);
            if (length > 0) {
                NsFrame frame = NsFrame.parse(data, length);
                StandInServer.log(getName() + " <NS " + frame);
                handleNs(frame);
            }
            return Math.max(length, 0);
        }
        if (FixFrame.BEGIN.startsWith(start) && start.length() < FixFrame.BEGIN.length()) {
            return 0;
        }
        if (start.startsWith(FixFrame.BEGIN) && m_fixStarted) {
            int length = FixFrame.frameLength(data, size);
            if (length > 0) {
                String text = new String(data, 0, length, StandardCharsets.ISO_8859_1);
                StandInServer.log(getName() + " <FIX " + text.replace(FixFrame.SOH, '|'));
                handleFix(FixFrame.parse(text));
            }
            return Math.max(length, 0);
        }
        throw new IOException("unexpected data: " + start);
    }

    private void handleNs(NsFrame frame) {
        switch (frame.getType()) {
        case 521:
            m_connected = true;
            sendNs(533, m_server.getSettings().getServerName(),
                    new SimpleDateFormat("yyyyMMdd-HH:mm:ss").format(new Date()), "nosec");
            if (MISC_URLS.equals(frame.getField(0))) {
                String urls = m_server.getSettings().getMiscUrls();
                sendNs(535, urls.isEmpty() ? "none" : urls);
            }
            break;
        case 531:
            sendNs(529, "Encryption is not offered", "1");
            break;
        case 522:
            if (!m_connected || frame.getField(0) == null) {
                sendNs(523, "0", "Connect request expected first");
                break;
            }
            m_user = frame.getField(0).startsWith("S") ? frame.getField(0).substring(1) : frame.getField(0);
            m_seed = new byte[16];
            m_random.nextBytes(m_seed);
            m_challengeId = m_random.nextInt(Integer.MAX_VALUE);
            Bytes challenge = new Bytes().putInt(CHALLENGE).putInt(m_challengeId).putBytes(m_seed);
            sendNs(525, Base64.getEncoder().encodeToString(challenge.toArray()));
            break;
        case 528:
            if (m_seed == null || frame.getField(0) == null) {
                sendNs(523, "0", "Authentication request expected first");
                break;
            }
            try {
                checkAnswer(Base64.getDecoder().decode(frame.getField(0)));
            } catch (RuntimeException e) {
                m_seed = null;
                sendNs(523, "0", "Malformed authentication answer");
            }
            break;
        default:
            sendNs(523, "0", "Request type " + frame.getType() + " is not supported");
            break;
        }
    }

    /**
     * Starts FIX for a right answer to the challenge; a wrong one, or an unknown user, gets
     * error 1 and may try again with a new authentication request.
     */
    private void checkAnswer(byte[] answer) {
        Bytes reader = new Bytes(answer);
        int classId = reader.getInt();
        byte[] proof = reader.getBytes();
        int challengeId = reader.getInt();
        byte[] seed = m_seed;
        m_seed = null;
        String password = m_server.getSettings().getPassword(m_user);
        boolean valid = classId == CHALLENGE_ANSWER && challengeId == m_challengeId && password != null
                && (Arrays.equals(proof, proof(seed, password)) || password.length() > SHORT_PASSWORD_LENGTH
                        && Arrays.equals(proof, proof(seed, password.substring(0, SHORT_PASSWORD_LENGTH))));
        if (!valid) {
            StandInServer.log(getName() + " login refused for " + m_user);
            sendNs(523, "1", "Invalid username or password");
            return;
        }
        m_account = m_server.getSettings().getAccount(m_user);
        m_fixStarted = true;
        StandInServer.log(getName() + " " + m_user + " logged in, account " + m_account);
        sendNs(534, m_account);
    }

    /** MD5(seed XOR MD5(password)). */
    static byte[] proof(byte[] seed, String password) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] key = md5.digest(password.getBytes(StandardCharsets.ISO_8859_1));
            byte[] mixed = new byte[16];
            for (int i = 0; i < 16; i++) {
                mixed[i] = (byte) (seed[i] ^ key[i]);
            }
            return md5.digest(mixed);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handleFix(FixFrame message) {
        String type = message.getType();
        if (!m_loggedOn && !"A".equals(type)) {
            reject(message, "Logon expected first");
            return;
        }
        switch (type) {
        case "A":
            m_loggedOn = true;
            byte[] key = new byte[16];
            m_random.nextBytes(key);
            m_sessionKey = RequestHandler.hex(key);
            int interval = message.getInt(108, m_server.getSettings().getHeartbeatSeconds());
            send(new FixFrame("A").add(98, "0").add(108, interval).add(1, m_account)
                    .add(8039, m_sessionKey).add(8040, m_account));
            startHeartbeat(interval);
            break;
        case "0":
            break;
        case "1":
            send(new FixFrame("0").add(112, message.get(112)));
            break;
        case "2":
            int begin = message.getInt(7, 1);
            sendWithSeq(new FixFrame("4").add(123, "Y").add(36, m_outSeq.get() + 1), begin);
            break;
        case "5":
            send(new FixFrame("5").add(58, "Logout"));
            close();
            break;
        default:
            m_requests.handle(message);
            break;
        }
    }

    /** The session-level reject (35=3) that names the refused message and the reason. */
    void reject(FixFrame message, String reason) {
        send(new FixFrame("3").add(45, message.get(34)).add(372, message.getType()).add(6040, message.get(6040))
                .add(6556, message.get(6556)).add(58, reason));
    }

    private void startHeartbeat(int seconds) {
        if (seconds <= 0) {
            return;
        }
        m_heartbeat = new Timer(getName() + "Heartbeat", true);
        m_heartbeat.schedule(new TimerTask() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - m_lastSent >= seconds * 1000L) {
                    send(new FixFrame("0"));
                }
            }
        }, 1000L, 1000L);
    }

    private void sendNs(int type, String... fields) {
        StandInServer.log(getName() + " >NS " + type + ";" + String.join(";", fields));
        write(NsFrame.encode(type, fields));
    }

    public void send(FixFrame message) {
        synchronized (m_outSeq) {
            sendWithSeq(message, m_outSeq.incrementAndGet());
        }
    }

    private void sendWithSeq(FixFrame message, int seq) {
        String text = message.encode(seq);
        StandInServer.log(getName() + " >FIX " + text.replace(FixFrame.SOH, '|'));
        write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    private void write(byte[] bytes) {
        try {
            synchronized (m_output) {
                m_output.write(bytes);
                m_output.flush();
            }
            m_lastSent = System.currentTimeMillis();
        } catch (IOException e) {
            close();
        }
    }

    void close() {
        if (m_heartbeat != null) {
            m_heartbeat.cancel();
        }
        m_requests.stop();
        try {
            m_socket.close();
        } catch (IOException e) {
            StandInServer.log(getName() + " close failed: " + e);
        }
    }
}
