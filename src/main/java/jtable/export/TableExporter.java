package jtable.export;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jclient.PageModel;

import jtable.basic.PageTable;

/**
 * Writes pages of rows as comma separated text: each page's column headers, then its rows.
 * Subclasses choose which pages are written, in what order, and what goes between them.
 */
public abstract class TableExporter {

    /** Writes the pages, each with the table that shows it. */
    public void write(PrintWriter out, Map<PageModel, PageTable> models) {
        writeContent(out, models, new ArrayList<List<String>>());
        out.flush();
    }

    /** Writes the pages; rows is a buffer for the rows of one page at a time. */
    protected abstract void writeContent(PrintWriter out, Map<PageModel, PageTable> models, List<List<String>> rows);

    /** Writes the header line of the page: the names of its columns. */
    protected void writePageHeader(PrintWriter out, PageModel model) {
        List<String> names = new ArrayList<String>();
        for (int c = 0; c < model.getColumnCount(); c++) {
            names.add(model.getColumnName(c));
        }
        out.println(toLine(names));
    }

    /** Adds the cell texts of each row of the page to rows; a row with no text is left out. */
    protected void collectRows(PageModel model, List<List<String>> rows) {
        for (int r = 0; r < model.getRowCount(); r++) {
            List<String> cells = new ArrayList<String>();
            boolean empty = true;
            for (int c = 0; c < model.getColumnCount(); c++) {
                Object value = model.getValueAt(r, c);
                String text = value == null ? "" : value.toString();
                empty &= text.isEmpty();
                cells.add(text);
            }
            if (!empty) {
                rows.add(cells);
            }
        }
    }

    protected void writeRows(List<List<String>> rows, PrintWriter out) {
        for (List<String> row : rows) {
            out.println(toLine(row));
        }
    }

    /** The cells as one line; a cell with a comma, a quote or a line break is quoted. */
    private static String toLine(List<String> cells) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            if (i > 0) {
                line.append(',');
            }
            String cell = cells.get(i) == null ? "" : cells.get(i);
            if (cell.indexOf(',') >= 0 || cell.indexOf('"') >= 0 || cell.indexOf('\n') >= 0) {
                line.append('"').append(cell.replace("\"", "\"\"")).append('"');
            } else {
                line.append(cell);
            }
        }
        return line.toString();
    }
}
