package scanner.sidecar.vehicle;

import java.awt.Component;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.swing.JFileChooser;

import jclient.PageModel;

import jtable.basic.PageTable;
import jtable.export.TableExporter;

import jutils.ErrorLog;

/**
 * Writes result pages to a file that the user chooses. A file that cannot be written is reported
 * over the parent.
 */
public class ResultExporter {
    private final Component m_parent;

    public ResultExporter(Component parent) {
        m_parent = parent;
    }

    public void export(Map<PageModel, PageTable> pages, TableExporter exporter) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(m_parent) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try (PrintWriter out = new PrintWriter(chooser.getSelectedFile(), StandardCharsets.UTF_8.name())) {
            exporter.write(out, pages);
        } catch (IOException e) {
            ErrorLog.showError(m_parent, e.getMessage());
        }
    }
}
