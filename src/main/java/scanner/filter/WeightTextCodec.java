package scanner.filter;

import veldaren.TextCodec;

/**
 * Turns the values of a weight slider into text and back: a percent slider shows "n%", any
 * other the plain weight.
 */
class WeightTextCodec implements TextCodec {
    private final WeightSliderConfiguration m_configuration;

    WeightTextCodec(WeightSliderConfiguration configuration) {
        m_configuration = configuration;
    }

    @Override
    public String toText(int value) {
        return m_configuration.isPercent() ? value + "%" : String.valueOf(value);
    }

    @Override
    public int fromText(String text) {
        String digits = text == null ? "" : text.replace("%", "").trim();
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return m_configuration.getDefaultValue();
        }
    }
}
