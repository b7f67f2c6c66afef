package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.util.Collections;
import java.util.Set;

import jclient.AppContext;

import jcolumn.Columns;

import scanner.sidecar.SidecarScannerFeature;

/**
 * The column editors of a scanner window's template, shown in the window's sidecar: the template
 * they edit, the columns of the window and the font they are shown in.
 */
public class SidecarScanner {
    /** The keys of the columns whose editor rows show no name label: none of the scanner's. */
    private static final Set<Integer> HIDDEN_COLUMN_KEYS = Collections.emptySet();

    private final SidecarScannerTemplate m_template;

    private final Columns m_columns;

    private final FontType m_fontType;

    public SidecarScanner(SidecarScannerTemplate template, Columns columns, FontType fontType) {
        m_template = template;
        m_columns = columns;
        m_fontType = fontType;
    }

    static Set<Integer> getHiddenColumnKeys() {
        return HIDDEN_COLUMN_KEYS;
    }

    public SidecarScannerTemplate getTemplate() {
        return m_template;
    }

    /** The columns of the scanner window. */
    public Columns getColumns() {
        return m_columns;
    }

    public FontType getFontType() {
        return m_fontType;
    }

    /** The sidecar scanner of the session, whose parameters give the editors their fields. */
    public SidecarScannerFeature getContext() {
        return AppContext.getInstance().getSidecarScanner();
    }
}
