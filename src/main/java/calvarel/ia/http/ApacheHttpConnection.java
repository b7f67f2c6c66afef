package calvarel.ia.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import bravania.OdmRequestRegisterITF.HttpRequestMethod;

import calvarel.IaHttpConnectionFactory;
import calvarel.IaHttpConnectionIf;

/**
 * Blocking HTTP connection on the Apache HTTP client. The request values hold the address under
 * {@link IaHttpConnectionFactory#URL_PROPERTY_KEY}; every other value is sent as a request header.
 * The request is sent when its answer is first asked for.
 */
public class ApacheHttpConnection implements IaHttpConnectionIf {

    private final long id;
    private final CloseableHttpClient client = HttpClients.createDefault();
    private HttpRequestBase request;
    private CloseableHttpResponse response;
    private byte[] content;

    public ApacheHttpConnection(long id) {
        this.id = id;
    }

    @Override
    public void createRequest(HttpRequestMethod httpMethod, Properties reqValues) throws IOException {
        String url = IaHttpConnectionFactory.getUrlString(reqValues);
        request = httpMethod == HttpRequestMethod.POST ? new HttpPost(url) : new HttpGet(url);
        for (String name : reqValues.stringPropertyNames()) {
            if (!IaHttpConnectionFactory.URL_PROPERTY_KEY.equals(name)) {
                request.setHeader(name, reqValues.getProperty(name));
            }
        }
        IaHttpConnectionFactory.logMessage("ApacheHttp#" + id, httpMethod + " " + url);
    }

    @Override
    public int setPayload(String payload) throws IOException {
        if (!(request instanceof HttpPost)) {
            throw new IOException("Only a POST request takes a payload");
        }
        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        ((HttpPost) request).setEntity(new StringEntity(payload, ContentType.create("text/plain", StandardCharsets.UTF_8)));
        return bytes.length;
    }

    @Override
    public int getResponseCode() throws IOException {
        return response().getStatusLine().getStatusCode();
    }

    @Override
    public InputStream getResponseContent() throws IOException {
        return new ByteArrayInputStream(content());
    }

    @Override
    public String getResponseAsString() throws IOException {
        return new String(content(), StandardCharsets.UTF_8);
    }

    @Override
    public long getContentLength() {
        HttpEntity entity = response == null ? null : response.getEntity();
        return entity == null ? -1L : entity.getContentLength();
    }

    @Override
    public String getContentType() {
        HttpEntity entity = response == null ? null : response.getEntity();
        return entity == null || entity.getContentType() == null ? null : entity.getContentType().getValue();
    }

    /** Aborts the request, so a read that waits for the answer ends with an error. */
    @Override
    public void interrupt() {
        if (request != null) {
            request.abort();
        }
    }

    @Override
    public void close() throws IOException {
        try {
            if (response != null) {
                response.close();
            }
        } finally {
            client.close();
        }
    }

    private CloseableHttpResponse response() throws IOException {
        if (request == null) {
            throw new IOException("No request created");
        }
        if (response == null) {
            response = client.execute(request);
        }
        return response;
    }

    private byte[] content() throws IOException {
        if (content == null) {
            HttpEntity entity = response().getEntity();
            content = entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
        }
        return content;
    }
}
