package cybezo.settings;

import java.awt.Color;

import veldaren.plaf.ThemeColors;

import jutils.ErrorLog;

/** Encapsultes a color which is editable from the chart configuration
 * object. The color is either copied from the application settings,
 * with an ID assigned by which the application can restore the default
 * color if need be, or it is a reference to another configurable color -
 * such as a color <i>using the default</i> color.
 *
 *
 */
public class AdjustableChartColor extends ChartDisplayColor implements Cloneable {

    private int m_defaultId;
    private final boolean m_isSharedReference;
    /**
     * Transient, so a deserialized copy has no parent until setParentColor is called again, and
     * reads and writes its own stored colors meanwhile.
     */
    private transient AdjustableChartColor parentColor;


 /** Returns the constant default color registered under this color's id.
     * @return the ConstantChartColor for the default id of
     * this object
     */
    public ConstantChartColor toConstant() {
        return ConstantChartColor.forId(m_defaultId);
    }

    /**
     * While linked, writes go to the parent, so every color linked to that parent changes with it
     * and this object's own stored color stays as it was.
     */
    @Override
    public void setScreenColor(Color theColor) {
        if (parentColor != null) {
            parentColor.setScreenColor(theColor);
        } else {
            super.setScreenColor(theColor);
        }
    }

    @Override
    public void setPrintColor(Color theColor) {
        if (parentColor != null) {
            parentColor.setPrintColor(theColor);
        } else {
            super.setPrintColor(theColor);
        }
    }

    @Override
    public Color getPrintColor() {
        return parentColor != null ? parentColor.getPrintColor() : super.getPrintColor();
    }

    public boolean isSharedReference() {
        return m_isSharedReference;
    }


    /** Returns the parent color.
     * @return the parent color, can be null for independent colors
     */
    public AdjustableChartColor getParentColor() {
        return parentColor;
    }

    public int getDefaultId() {
        return m_defaultId;
    }

    /** Sets the parent color. This adjustable color from then on passes
     * its color settings through to the parent color.
     * The id of the color does not change.
     * @param theColor the color to set as parent color.
     */
    public void setParentColor(AdjustableChartColor theColor) {
         parentColor = theColor;
     }


    private AdjustableChartColor() {
        super();
        m_isSharedReference = false;
    }


    /**
     * Copies the other color's current values, resolved through its parent if it has one. The id
     * comes from linkTo, or 0 when linkTo is null. The parent is not set here, so setParentColor
     * must be called separately.
     */
    public AdjustableChartColor(AdjustableChartColor other, AdjustableChartColor linkTo) {
        super(other.getScreenColor(), other.getPrintColor());
        m_defaultId = linkTo == null ? 0 : linkTo.m_defaultId;
        m_isSharedReference = linkTo != null;
    }

    public AdjustableChartColor(ConstantChartColor defaultColor) {
        super(defaultColor.getScreenColor(), defaultColor.getPrintColor());
        m_defaultId = defaultColor.getId();
        m_isSharedReference = false;
    }

    /**
     * Goes through the overridden setters, so a linked color resets its parent to this color's
     * default.
     */
    public void resetToDefault() {
        ChartDisplayColor tmp = this.toConstant();
        copyFrom(tmp);
    }

    public void copyFrom(ChartDisplayColor inCol) {
        setScreenColor( inCol.getScreenColor() );
        setPrintColor( inCol.getPrintColor() );
    }


    public void setDefaultId(ConstantChartColor defaultColor) {
        m_defaultId = defaultColor.getId();
    }


    /**
     * Shallow copy: the clone keeps the same parent reference, id and shared-reference flag.
     */
    @Override
    public AdjustableChartColor clone() {
        try {
            return (AdjustableChartColor) super.clone();
        } catch (CloneNotSupportedException ex) {
            ErrorLog.error("Error cloning AdjustableChartColor data");
            return null;
        }
    }



    /**
     * Own name first, then the parent's name, and null when neither is set.
     */
    private String getDisplayName() {
        return ErrorLog.isEmpty(displayName)
                ? parentColor == null ? null : parentColor.getDisplayName()
                : displayName;
    }

    /**
     * Only the screen color goes through the theme lookup. The parent-resolved color is passed as
     * the fallback, and getPrintColor never uses the lookup.
     */
    @Override
    public Color getScreenColor() {
        Color tmp = parentColor != null ? parentColor.getScreenColor() :  super.getScreenColor();
        if (useNamedColor) {
            String s = getDisplayName();
            tmp = ErrorLog.isEmpty(s) ? tmp : ThemeColors.lookup(s, tmp);
        }
        return tmp;
    }

    public static AdjustableChartColor duplicate( AdjustableChartColor in ) {
        return in == null ? null : in.clone();
    }

    /**
     * Equality and hash depend only on the default id, so colors with different values but the
     * same id are equal. Use isSameAs to compare the actual colors.
     */
    @Override
    public int hashCode() {
        return m_defaultId;
    }

    @Override
    public boolean equals(Object other) {
         return other instanceof AdjustableChartColor
                 ? ( m_defaultId == ((AdjustableChartColor)other).m_defaultId )
                 : false;
    }

    public boolean isSameAs(AdjustableChartColor other) {
        return super.colorsEqual(other);
    }



    @Override
    public String toString() {
        StringBuilder retVal = new StringBuilder();
        ErrorLog.appendField(retVal,"id", m_defaultId);
        ErrorLog.appendField(retVal, "screenColor", getScreenColor() );
        ErrorLog.appendField(retVal, "printColor", getPrintColor() );
        ErrorLog.appendField(retVal, "isSharedReference", m_isSharedReference);

        return retVal.toString();
    }

}
