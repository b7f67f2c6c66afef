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
 * strictly beyond the value; a row whose security type is not among those of the key "secType"
 * fails. Keys of other fields are not in the data files and pass every row.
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

    /** The key of the switch of security types; its values are the types that a row may have. */
    private static final String SEC_TYPE = "secType";

    /**
     * The filters offered, with a switch of the security types that the instruments have, whose
     * "ALL" value stands for every type.
     */
    static String filterListXml(List<String> secTypes) {
        StringBuilder xml = new StringBuilder("<SwitchFilter class=\"scanner.filter.SwitchFilter\"><id>").append(SEC_TYPE)
                .append("</id><label>Type</label><field class=\"scanner.filter.ComboField\"><id>").append(SEC_TYPE)
                .append("</id><label>Type</label><values><ComboValue><code>ALL</code><label>All</label><all>true</all></ComboValue>");
        for (String type : secTypes) {
            xml.append("<ComboValue><code>").append(type).append("</code></ComboValue>");
        }
        xml.append("</values></field></SwitchFilter>");
        return filterListXml().replace("</FilterList>", xml + "</FilterList>");
    }

    /**
     * The values of the key: a value of several items has them separated by semicolons too, so
     * the parts without a key that follow it belong to it.
     */
    private static List<String> values(String filter, String key) {
        List<String> values = new ArrayList<String>();
        boolean in = false;
        for (String part : filter.split(";")) {
            int equals = part.indexOf('=');
            if (equals >= 0) {
                in = part.substring(0, equals).trim().equals(key);
                part = part.substring(equals + 1);
            }
            if (in && !part.trim().isEmpty()) {
                values.add(part.trim());
            }
        }
        return values;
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
        List<String> types = values(filter, SEC_TYPE);
        if (!types.isEmpty() && !types.contains(instrument.getSecType())) {
            return false;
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
