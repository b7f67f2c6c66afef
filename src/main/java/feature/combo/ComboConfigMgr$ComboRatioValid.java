package feature.combo;

/**
 * Whether an exchange's combo rules allow a ratio: TRUE, FALSE, or UNKNOWN when no rule applies.
 */
public enum ComboConfigMgr$ComboRatioValid
{
    TRUE,
    FALSE,
    UNKNOWN
}
