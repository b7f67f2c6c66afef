/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * holders of the companies, from which the ownership report of the fundamentals is made.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The holders of a CSV file, a row each: the conid of the company's stock, the holder's name, its
 * kind (Insider or Institution) and the shares it holds.
 */
public class Holders {
    /** One holding. */
    public static class Holding {
        final int m_conid;
        final String m_name;
        final String m_kind;
        final long m_shares;

        Holding(String[] row) {
            m_conid = Integer.parseInt(row[0].trim());
            m_name = row[1].trim();
            m_kind = row[2].trim();
            m_shares = Long.parseLong(row[3].trim());
        }
    }

    private final List<Holding> m_holdings = new ArrayList<Holding>();

    public Holders(File file) throws IOException {
        if (!file.isFile()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            reader.readLine();
            for (String line; (line = reader.readLine()) != null;) {
                if (!line.trim().isEmpty()) {
                    m_holdings.add(new Holding(line.split(",")));
                }
            }
        }
    }

    /** The holdings of the company, largest first. */
    public List<Holding> of(int conid) {
        List<Holding> found = new ArrayList<Holding>();
        for (Holding holding : m_holdings) {
            if (holding.m_conid == conid) {
                found.add(holding);
            }
        }
        found.sort((a, b) -> Long.compare(b.m_shares, a.m_shares));
        return found;
    }
}
