package feature.backtesting.data;

import jutils.SymbolInfo;

import scanner.ScanType;

/**
 * What a template defines: the id of the stored template, a summary that lists show and the
 * scanner that runs it, which is the tool of the template and the code that its key starts with.
 */
public class TemplateDefinition {
    private final Integer m_id;
    private final String m_summary;
    private final String m_scanner;

    public TemplateDefinition(Integer id, String summary, String scanner) {
        m_id = id;
        m_summary = summary;
        m_scanner = scanner;
    }

    public Integer getId() {
        return m_id;
    }

    public String getSummary() {
        return m_summary;
    }

    /** The code of the template, as the symbol of its key. */
    public SymbolInfo getContract() {
        return new SymbolInfo(m_scanner, null);
    }

    /** The scan that runs the template. */
    public ScanType getTool() {
        return ScanType.create(m_scanner);
    }
}
