package standin;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/** The daily closes that the tests' stand-in serves from its data files, by day (yyyyMMdd), the current day's too. */
public final class StandInHistory {
    private StandInHistory() {
    }

    public static Map<String, Double> closes(int conid) throws IOException {
        StandInSettings settings = StandInSettings.load(new File(StandInServer.DEFAULT_SETTINGS));
        MarketData data = MarketData.load(settings.getInstrumentsFile(), settings.getHistoryFile());
        Map<String, Double> closes = new TreeMap<String, Double>();
        for (MarketData.Bar bar : data.history(conid, "1d", Integer.MAX_VALUE, null)) {
            closes.put(bar.m_date, bar.m_close);
        }
        return closes;
    }
}
