package scanner.sidecar.vehicle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.PageModel;

import jtable.basic.PageTable;

/**
 * The result pages of a scanner window, in the order of its panels: each page with the table that
 * shows it and the title of its scan. The exporter writes them to a file.
 */
public class ResultModel {
    private final Map<PageModel, PageTable> m_pages = new LinkedHashMap<PageModel, PageTable>();

    private final List<String> m_titles = new ArrayList<String>();

    private final ResultExporter m_exporter;

    /**
     * @param parent the window that the exporter's file dialog and errors are shown over
     */
    public ResultModel(Component parent) {
        m_exporter = new ResultExporter(parent);
    }

    public void addPage(PageModel page, PageTable table, String title) {
        m_pages.put(page, table);
        m_titles.add(title);
    }

    public Map<PageModel, PageTable> getPages() {
        return m_pages;
    }

    /** The titles of the pages, by position. */
    public List<String> getTitles() {
        return m_titles;
    }

    public ResultExporter getExporter() {
        return m_exporter;
    }
}
