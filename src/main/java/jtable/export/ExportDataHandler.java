package jtable.export;

import java.awt.Component;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.PageModel;

import jtable.basic.PageTable;
import jtable.basic.RollCapable;

import jutils.ErrorLog;

import scanner.sidecar.vehicle.ContentExporter;

/**
 * Writes the pages of an export to its file as comma separated text, each page's column headers
 * and then its rows, once their market data is loaded. A file that cannot be written is reported
 * over the parent component.
 */
public class ExportDataHandler implements DataHandler {

    private final Component m_parent;
    private final Map<PageModel, RollCapable> m_pages;
    private final ExportTarget m_target;

    public ExportDataHandler(Component parent, Map<PageModel, RollCapable> pages, ExportTarget target) {
        m_parent = parent;
        m_pages = pages;
        m_target = target;
    }

    @Override
    public void onMarketDataReady() {
        try (PrintWriter out = new PrintWriter(m_target.getFile(), StandardCharsets.UTF_8.name())) {
            new ContentExporter(null).write(out, new LinkedHashMap<PageModel, PageTable>(m_pages));
        } catch (IOException e) {
            ErrorLog.showError(m_parent, e.getMessage());
        }
    }
}
