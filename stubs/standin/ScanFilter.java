/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * advanced filter of a scan request (6733), applied to the ranked instruments.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter is "key=value;" pairs. A key that the stand-in holds is a value of the result row
 * (last, close, change in percent, volume) followed by "Above" or "Below"; the row must lie
 * strictly beyond the value. Keys of other fields are not in the data files and pass every row.
 */
final class ScanFilter {
    private ScanFilter() {
    }

    /**
     * The values of a result row that a filter can bound, with the label of each and the scan code
     * that ranks by it (whose histogram shows how the value spreads).
     */
    private static final String[][] VALUES = {{"last", "Price", "HIGH_PRICE"}, {"change", "Change %", "TOP_PERC_GAIN"},
        {"volume", "Volume", "MOST_ACTIVE"}};

    /**
     * The filters offered in the scanner parameters: a range of each value, whose lower and upper
     * number fields are its "Above" and "Below" keys, as the client's XML reader takes them (the
     * class attribute names the type of an element), with the scan code of the value.
     */
    static String filterListXml() {
        StringBuilder xml = new StringBuilder("<FilterList>");
        for (String[] value : VALUES) {
            xml.append("<RangeFilter class=\"scanner.filter.RangeFilter\"><id>").append(value[0])
                    .append("</id><label>").append(value[1]).append("</label><scanCode>").append(value[2])
                    .append("</scanCode>");
            appendField(xml, "minField", value[0] + "Above", value[1]);
            appendField(xml, "maxField", value[0] + "Below", value[1]);
            xml.append("</RangeFilter>");
        }
        return xml.append("</FilterList>").toString();
    }

    private static void appendField(StringBuilder xml, String tag, String id, String label) {
        xml.append('<').append(tag).append(" class=\"scanner.filter.DoubleField\"><id>").append(id)
                .append("</id><label>").append(label).append("</label></").append(tag).append('>');
    }

    /** The instruments, in their order, that pass the filter; at most rows of them. */
    static List<Instrument> apply(List<Instrument> ranked, String filter, int rows) {
        List<Instrument> kept = new ArrayList<Instrument>();
        for (Instrument instrument : ranked) {
            if (kept.size() < rows && passes(instrument, filter)) {
                kept.add(instrument);
            }
        }
        return kept;
    }

    static boolean passes(Instrument instrument, String filter) {
        if (filter == null) {
            return true;
        }
        for (String pair : filter.split(";")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? "" : pair.substring(0, equals).trim();
            boolean above = key.endsWith("Above");
            if (!above && !key.endsWith("Below")) {
                continue;
            }
            double limit;
            try {
                limit = Double.parseDouble(pair.substring(equals + 1).trim());
            } catch (NumberFormatException e) {
                continue;
            }
            double value;
            switch (key.substring(0, key.length() - 5)) {
            case "last":
                value = instrument.getLast();
                break;
            case "close":
                value = instrument.getClose();
                break;
            case "change":
                value = MarketData.change(instrument);
                break;
            case "volume":
                value = instrument.getVolume();
                break;
            default:
                continue;
            }
            if (above ? value <= limit : value >= limit) {
                return false;
            }
        }
        return true;
    }
}
