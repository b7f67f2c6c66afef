package ia.altatec;

import com.ib.jolt.ref.IVFitCurve;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Volatility curves imported from a file: the file's path, the label they are shown under, the
 * curve coefficients read per label, and the fitted curves per model key.
 */
public class ImportedFit {

    /** The fit of a symbol that has none. */
    public static final ImportedFit UNSET = new ImportedFit();

    private String path;
    private String label;
    private final Map<String, double[]> coefficients = new LinkedHashMap<>();
    private final Map<String, IVFitCurve> fits = new LinkedHashMap<>();
    private boolean visible = true;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The name a chart shows the fit under: its label. */
    public String getName() {
        return label;
    }

    /** The coefficients read from the file, by curve label. */
    public void setCurves(Map<String, double[]> curves) {
        coefficients.clear();
        coefficients.putAll(curves);
    }

    public Map<String, double[]> getCoefficients() {
        return Collections.unmodifiableMap(coefficients);
    }

    public void setFits(Map<String, IVFitCurve> fits) {
        this.fits.clear();
        this.fits.putAll(fits);
    }

    public Map<String, IVFitCurve> getFits() {
        return Collections.unmodifiableMap(fits);
    }

    /** Whether the charts draw the fit. */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** True while neither curves nor fits are loaded. */
    public boolean isEmpty() {
        return coefficients.isEmpty() && fits.isEmpty();
    }

    @Override
    public String toString() {
        return label + " (" + path + ")";
    }
}
