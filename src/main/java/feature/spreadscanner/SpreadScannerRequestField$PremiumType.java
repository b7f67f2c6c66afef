package feature.spreadscanner;

import jxmlable.DontObfuscate;

// enum PremiumType
public enum SpreadScannerRequestField$PremiumType implements DontObfuscate
{
    /**
     * Any is declared first, so it holds ordinal 0.
     */
    Any,
    CreditOnly,
    DebitOnly,
}
