package feature.spreadbuilder;

import trader.option.combo.OptionComboLayout;

/**
 * How a Spread Builder tab shows its combo: with legs that the user edits, or read only.
 */
public final class OptionSpreadViewModel {
    /** The most legs that a spread of the builder takes. */
    private static final int MAX_LEGS = 4;

    private OptionSpreadViewModel() {
    }

    /** A combo whose legs the user adds, replaces and removes. */
    public static class OptionSpreadComboLayout implements OptionComboLayout {
        @Override
        public boolean isEditable() {
            return true;
        }

        @Override
        public int getMaxLegs() {
            return MAX_LEGS;
        }
    }

    /** A combo that is only shown: its legs stay as they are. */
    public static class OptionSpreadComboReadOnlyLayout extends OptionSpreadComboLayout {
        @Override
        public boolean isEditable() {
            return false;
        }
    }
}
