package feature.font;

import java.util.HashSet;
import java.util.Set;

import jutils.LineRenderer;

/**
 * Parameters for font adjustment operation
 */
public class FontAdjustmentParameters
{
    private final FontType fontType;
    private final LineRenderer source;
    private final FontAdjustmentScope scope;
    /**
     * The hint set stays mutable even though the field is final. Equal hints collapse into one.
     */
    private final Set<Hint> hints = new HashSet<Hint>();

    public FontType getFontType()
    {
        return fontType;
    }

    public LineRenderer getSource()
    {
        return source;
    }

    public FontAdjustmentScope getScope()
    {
        return scope;
    }

    /**
     * Hints start empty. The arguments are stored as given, without null checks.
     */
    public FontAdjustmentParameters(FontType fontType, LineRenderer source, FontAdjustmentScope scope)
    {
        this.fontType = fontType;
        this.source = source;
        this.scope = scope;
    }

    /**
     * Add a hint to the font adjustment parameters
     *
     * @param hint hint to be added
     */
    public void addHint(Hint hint)
    {
        // Adding a hint that is already present has no effect.
        hints.add(hint);
    }

    /**
     * Check if the specified hint is present in the font adjustment parameters
     *
     * @param hint hint to be checked
     * @return true if the hint present
     */
    public boolean hasHint(Hint hint)
    {
        return hints.contains(hint);
    }

    /**
     * A hint that a font adjustment carries to the components it reaches. No hint is defined yet, so
     * the adjustments carry none.
     */
    public enum Hint
    {
    }
}
