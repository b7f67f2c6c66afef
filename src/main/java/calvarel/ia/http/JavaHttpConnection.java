package calvarel.ia.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import bravania.OdmRequestRegisterITF.HttpRequestMethod;

import calvarel.IaHttpConnectionFactory;
import calvarel.IaHttpConnectionIf;

/**
 * Blocking HTTP connection on the JDK's own client. The request values hold the address under
 * {@link IaHttpConnectionFactory#URL_PROPERTY_KEY}; every other value is sent as a request header.
 */
public class JavaHttpConnection implements IaHttpConnectionIf {

    private final long id;
    private HttpURLConnection connection;

    public JavaHttpConnection(long id) {
        this.id = id;
    }

    @Override
    public void createRequest(HttpRequestMethod httpMethod, Properties reqValues) throws IOException {
        String url = IaHttpConnectionFactory.getUrlString(reqValues);
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(httpMethod.name());
        for (String name : reqValues.stringPropertyNames()) {
            if (!IaHttpConnectionFactory.URL_PROPERTY_KEY.equals(name)) {
                connection.setRequestProperty(name, reqValues.getProperty(name));
            }
        }
        IaHttpConnectionFactory.logMessage("JavaHttp#" + id, httpMethod + " " + url);
    }

    @Override
    public int setPayload(String payload) throws IOException {
        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        connection().setDoOutput(true);
        OutputStream out = connection().getOutputStream();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        return bytes.length;
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection().getResponseCode();
    }

    @Override
    public InputStream getResponseContent() throws IOException {
        HttpURLConnection c = connection();
        return c.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST ? c.getErrorStream() : c.getInputStream();
    }

    @Override
    public String getResponseAsString() throws IOException {
        InputStream in = getResponseContent();
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    @Override
    public long getContentLength() {
        return connection == null ? -1L : connection.getContentLengthLong();
    }

    @Override
    public String getContentType() {
        return connection == null ? null : connection.getContentType();
    }

    /** Drops the connection, so a read that waits for the answer ends with an error. */
    @Override
    public void interrupt() {
        close();
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    private HttpURLConnection connection() throws IOException {
        if (connection == null) {
            throw new IOException("No request created");
        }
        return connection;
    }
}
