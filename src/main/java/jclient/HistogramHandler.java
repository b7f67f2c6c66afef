package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jutils.ErrorLog;

import scanner.histogram.HistogramListener;
import scanner.histogram.ScanHistogramXmlParser;

/**
 * Hands each histogram that the scanner sends to the listener that asked for it under its scan
 * key. A listener hears one histogram; a histogram nobody waits for is logged.
 */
public class HistogramHandler {
    private final Map<String, HistogramListener> m_listeners = new ConcurrentHashMap<String, HistogramListener>();

    /** The listener waits for the histogram that comes back under the scan key. */
    public void register(String scanKey, HistogramListener listener) {
        m_listeners.put(scanKey, listener);
    }

    /**
     * @param xml the scan result that carries the histogram
     * @param header the header of the message, for the log
     */
    public void handle(String xml, String header) {
        String scanKey = ScanHistogramXmlParser.getScanKey(xml);
        HistogramListener listener = scanKey == null ? null : m_listeners.remove(scanKey);
        if (listener == null) {
            ErrorLog.warn("Histogram without a listener: " + scanKey + " " + header);
            return;
        }
        listener.onResponse(ScanHistogramXmlParser.parse(xml));
    }
}
