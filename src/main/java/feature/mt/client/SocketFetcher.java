package feature.mt.client;

import feature.mt.shared.NewsMessage;
import feature.mt.shared.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import jutils.ErrorLog;

/**
 * Sends one request over a socket and hands the whole answer to the callback. A missing socket
 * or a failed exchange answers with NewsMessage.ERROR.
 */
public final class SocketFetcher
{
    private SocketFetcher()
    {
    }

    /**
     * @param close whether the socket is closed after the answer was read
     */
    public static void fetch(Socket socket, Object request, ResponseCallback cbk, boolean close)
    {
        if (socket == null) {
            cbk.onResponse(NewsMessage.ERROR);
            return;
        }
        NewsMessage answer;
        try {
            OutputStream out = socket.getOutputStream();
            out.write(String.valueOf(request).getBytes(StandardCharsets.UTF_8));
            out.flush();
            socket.shutdownOutput();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                text.write(buffer, 0, n);
            }
            answer = new NewsMessage(new String(text.toByteArray(), StandardCharsets.UTF_8),
                String.valueOf(socket.getRemoteSocketAddress()));
        }
        catch (Exception e) {
            ErrorLog.logError(e.toString());
            answer = NewsMessage.ERROR;
        }
        finally {
            if (close) {
                try {
                    socket.close();
                }
                catch (Exception e) {
                    ErrorLog.logError(e.toString());
                }
            }
        }
        cbk.onResponse(answer);
    }
}
