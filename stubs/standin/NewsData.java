/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * news sources that it offers and the news topics of each.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news sources and topics of two CSV files. A source row is its code, its code in the news
 * service, its name, the codes of its capabilities (N news, T top news, R research ...), 1 when it
 * must be paid for, and the accounts that subscribed to it, separated by spaces (the stand-in
 * grants no paid subscription, so the shipped file lists accounts for free sources only). A topic
 * row is its conid, the news code of its source, the topic's code and its description.
 */
public class NewsData {
    /** A news source. */
    public static class Source {
        final String m_code;
        final String m_newsCode;
        final String m_name;
        final String m_capabilities;
        final boolean m_paid;
        final List<String> m_accounts;

        Source(String[] row) {
            m_code = row[0];
            m_newsCode = row[1];
            m_name = row[2];
            m_capabilities = row[3];
            m_paid = "1".equals(row[4]);
            m_accounts = Arrays.asList(row[5].trim().split(" +"));
        }

        boolean isSubscribed(String account) {
            return m_accounts.contains(account);
        }
    }

    /** A news topic: a contract of type NEWS whose symbol is its source's news code. */
    public static class Topic {
        final int m_conid;
        final String m_newsCode;
        final String m_code;
        final String m_description;

        Topic(String[] row) {
            m_conid = Integer.parseInt(row[0]);
            m_newsCode = row[1];
            m_code = row[2];
            m_description = row[3];
        }
    }

    private final List<Source> m_sources = new ArrayList<Source>();
    private final List<Topic> m_topics = new ArrayList<Topic>();

    /** Missing files give no sources or no topics. */
    public static NewsData load(File sources, File topics) throws IOException {
        NewsData data = new NewsData();
        for (String[] row : readCsv(sources)) {
            data.m_sources.add(new Source(row));
        }
        for (String[] row : readCsv(topics)) {
            data.m_topics.add(new Topic(row));
        }
        return data;
    }

    public List<Source> sources() {
        return m_sources;
    }

    /** The topics of the source with the news code, matched without case. */
    public List<Topic> topics(String newsCode) {
        List<Topic> found = new ArrayList<Topic>();
        for (Topic topic : m_topics) {
            if (topic.m_newsCode.equalsIgnoreCase(newsCode)) {
                found.add(topic);
            }
        }
        return found;
    }

    private static List<String[]> readCsv(File file) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        if (!file.exists()) {
            return rows;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split(",", -1));
                }
            }
        }
        return rows;
    }
}
