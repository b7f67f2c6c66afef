/*
 * Holds the settings of one weight slider: its title, side ("left" or "right", compared ignoring
 * case), display type, help hint, and default, rebalance and minimum restricted values. Most
 * accessors are aliases derived from these fields: the side decides whether the slider plays the
 * min or max role and whether it runs reversed, and the "Restricted" display type disables it. The
 * text codec is created on first request and kept in a transient field.
 */
package scanner.filter;

import veldaren.TextCodec;

import jxmlable.DontObfuscate;

public class WeightSliderConfiguration implements DontObfuscate {

    public static final String POSITION_LEFT = "left";

    public static final String POSITION_RIGHT = "right";

    public static final String MIN_VALUE_KEY = "minValue";

    public static final String RESTRICTED_TYPE = "Restricted";

    /**
     * Default for the rebalance total returned by getTotalWeight.
     */
    private static final int MAX_WEIGHT = 100;

    private static final int DEFAULT_WEIGHT = 50;

    /**
     * Marks no minimum; getMinimumWeight turns it into 0.
     */
    public static final int NO_RESTRICTION = -1;

    /**
     * Fields keep their initial values here, including the "Weight" display type and a default of
     * 50.
     */
    WeightSliderConfiguration() {

    }

    /**
     * A null display type counts as neither "Percent" nor "Restricted", so the slider is enabled
     * and not in percent.
     */
    public WeightSliderConfiguration(String title, String position, String displayType) {
        m_title = title;
        m_position = position;
        m_displayType = displayType;
    }

    private String m_title;

    private String m_position;

    private String m_displayType = "Weight";

    private String m_helpHint;

    private int m_defaultValue = DEFAULT_WEIGHT;

    private int m_rebalanceValue = MAX_WEIGHT;

    private int m_minRestrictedValue = NO_RESTRICTION;

    /** The caption shown in place of the sliders, as {@link #getTitle}. */
    public String getCaption() {
        return getTitle();
    }

    public String getTitle() {
        return m_title;
    }

    public String getPosition() {
        return m_position;
    }

    public String getHelpHint() {
        return m_helpHint;
    }

    public boolean isLeft() {
        // A null position is neither left nor right, so such a slider reports no min or max
        // slider.
        return POSITION_LEFT.equalsIgnoreCase(m_position);
    }

    public boolean isRight() {
        return POSITION_RIGHT.equalsIgnoreCase(m_position);
    }

    public boolean isPercent() {
        // Case-sensitive, unlike the position checks.
        return "Percent".equals(m_displayType);
    }

    public int getDefaultValue() {
        return m_defaultValue;
    }

    public int getRebalanceValue() {
        return m_rebalanceValue;
    }

    public int getMinRestrictedValue() {
        return m_minRestrictedValue;
    }

    public void setDefaultValue(int value) {
        m_defaultValue = value;
    }

    private transient TextCodec sliderModel;

    public TextCodec getSliderModel() {
        // Built on the first call and returned unchanged afterwards.
        if (sliderModel == null) {
            sliderModel = new WeightTextCodec(this);
        }
        return sliderModel;
    }
    /**
     * Names the slider in item properties such as its minimum value; its side.
     */
    public String getName() {
        return m_position;
    }

    public String getKey() {
        return getName();
    }

    public int getMinValue() {
        // Raw value, so -1 when unrestricted, unlike getMinimumWeight.
        return m_minRestrictedValue;
    }

    /**
     * The lowest weight the slider allows, 0 when it is not restricted.
     */
    public int getMinimumWeight() {
        // E.g. -1 gives 0 and 20 gives 20.
        return m_minRestrictedValue == NO_RESTRICTION ? 0 : m_minRestrictedValue;
    }

    public int getDefaultWeight() {
        return m_defaultValue;
    }

    public int getWeight() {
        // Same value as getDefaultWeight; only setDefaultValue changes it.
        return m_defaultValue;
    }

    /**
     * The weight that all items together are rebalanced to.
     */
    public int getTotalWeight() {
        return m_rebalanceValue;
    }

    /**
     * A slider of the restricted display type is shown but cannot be moved.
     */
    public boolean isEnabled() {
        return !RESTRICTED_TYPE.equals(m_displayType);
    }

    public boolean hasMinSlider() {
        return isLeft();
    }

    public boolean hasMaxSlider() {
        return isRight();
    }

    public boolean isMinEnabled() {
        // E.g. a left slider of type "Restricted" has a min slider but it is not enabled.
        return isLeft() && isEnabled();
    }

    public boolean isMaxEnabled() {
        return isRight() && isEnabled();
    }

    public boolean isFirstWeightEnabled() {
        return isMinEnabled();
    }

    public boolean isSecondWeightEnabled() {
        return isMaxEnabled();
    }

    /**
     * The right slider runs from its maximum down.
     */
    public boolean isReversed() {
        return isRight();
    }

    public TextCodec getCodec() {
        return getSliderModel();
    }
}
