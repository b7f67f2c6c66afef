package scanner.xml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jfix.ContractRef;

import scanner.Contract;
import scanner.Contracts;
import scanner.ScanResponse;

/**
 * Reads large scan results without building a document: the scan key, the scan code and each
 * result row's attributes are taken straight from the text.
 */
public class ScanResponseParser {
    private static final int XML_TAG = 96;

    private static final Pattern KEY = Pattern.compile("<scanKey>([^<]*)</scanKey>");

    private static final Pattern CODE = Pattern.compile("<scanCode>([^<]*)</scanCode>");

    private static final Pattern ROW = Pattern.compile("<Row\\s([^>]*?)/?>");

    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public ScanResponse parse(ContractRef message) {
        return parse(message.getString(XML_TAG));
    }

    public ScanResponse parse(String xml) {
        Contracts rows = new Contracts();
        Matcher row = ROW.matcher(xml);
        while (row.find()) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            Matcher attribute = ATTRIBUTE.matcher(row.group(1));
            while (attribute.find()) {
                values.put(attribute.group(1), unescape(attribute.group(2)));
            }
            rows.add(new Contract(values));
        }
        return new ScanResponse(find(KEY, xml), find(CODE, xml), rows);
    }

    private static String find(Pattern pattern, String xml) {
        Matcher m = pattern.matcher(xml);
        return m.find() ? unescape(m.group(1)) : null;
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
