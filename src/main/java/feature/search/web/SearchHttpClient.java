/*
 * Sends search queries to an HTTP endpoint and returns the raw response text. Connections come
 * from the PathUtil passed to the constructor, and each call asks it for a new one. ping issues a
 * GET and reads a single line; search POSTs a form-style body and gathers the whole reply.
 */
package feature.search.web;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.PathUtil;

public class SearchHttpClient {
    /**
     * Encoding used for every URLEncoder call that builds the request body.
     */
    private static final String CHARSET = "UTF-8";
    private static final String FRONTEND_PARAM = "default_frontend";
    private static final String COLLECTION_PARAM = "default_collection";

    private final PathUtil connectionFactory;

    public SearchHttpClient(PathUtil connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    public void ping() throws Exception {
        boolean flag = WebSearchQuery.debugEnabled;
        HttpURLConnection connection = connectionFactory.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("GET");
        // Reading one line makes the request complete, so HTTP or I/O failures reach the caller as
        // exceptions.
        BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        br.readLine();
        br.close();
        if (ExceptionCauses.counter != 0) {
            WebSearchQuery.debugEnabled = !flag;
        }
    }

    public String search(String query)
            throws Exception {
        boolean flag = WebSearchQuery.debugEnabled;
        HttpURLConnection connection = connectionFactory.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        String line;

        // Only the query is caller input, and it is lower-cased before encoding, so "Foo Bar" is
        // sent as q=foo+bar. The site and frontend values are the fixed constants, and the body
        // begins with '&'.
        line = (new StringBuilder()).append("&site=").append(URLEncoder.encode(COLLECTION_PARAM, CHARSET)).append("&frontend=").append(URLEncoder.encode(FRONTEND_PARAM, CHARSET)).append("&output=xml").append("&q=").append(URLEncoder.encode(query.toLowerCase(), CHARSET)).toString();
        // The writer is closed before any reading so the whole body is flushed to the connection
        // first.
        PrintWriter wr = new PrintWriter(connection.getOutputStream());
        wr.print(line);
        wr.close();
        BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuffer buffer = new StringBuffer();
        try {
        // readLine strips line terminators, so each line gets its '\n' back.
        while ((line = br.readLine()) != null) {
            buffer.append(line);
            buffer.append("\n");
            if (flag) {
                return buffer.toString();
            }
        }
        } finally {
            // The reader is closed whether the loop finishes or throws.
            br.close();
        }
        return buffer.toString();
    }
}
