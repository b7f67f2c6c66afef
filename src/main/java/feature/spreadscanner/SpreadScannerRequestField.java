package feature.spreadscanner;

import jxmlable.DontObfuscate;

/**
 * The fields of a spread scanner request, and the switches that steer the scanner's flows.
 */
public class SpreadScannerRequestField {

    /** Guard flag of the scanner's result flows; stays false. */
    public static boolean bypass;

    /** Guard flag of the scanner's table header painting; stays false. */
    public static boolean suppressed;

    // enum StrategyType
    public enum StrategyType implements DontObfuscate
    {
        /**
         * Invalid is declared first, so it holds ordinal 0. Generic families such as Butterfly and
         * VerticalSpread come before their named variants. Renaming a constant changes what name()
         * returns and what valueOf accepts.
         */
        Invalid,
        SingleOption,
        SyntheticOption,
        RiskReversal,
        Butterfly,
        Condor,
        Ladder,
        Straddle,
        Strangle,
        VerticalSpread,
        CalendarSpread,
        DiagonalSpread,
        LongCall,
        BullCallSpread,
        BullPutSpread,
        DeepITMBullPutSpread,
        ShortPut,
        RatioBullSpread,
        ShortRatioBullSpread,
        BullRiskReversal,
        BullButterfly,
        BullCondor,
        LongCallLadder,
        LongPut,
        BearPutSpread,
        BearCallSpread,
        DeepITMBearCallSpread,
        ShortCall,
        RatioBearSpread,
        ShortRatioBearSpread,
        BearRiskReversal,
        BearButterfly,
        BearCondor,
        LongPutLadder,
        LongStraddle,
        LongStrangle,
        LongGut,
        ShortButterfly,
        ShortIronButterfly,
        ShortITMIronButterfly,
        ShortCondor,
        ShortIronCondor,
        ShortITMIronCondor,
        ShortStraddle,
        ShortStrangle,
        ShortGut,
        LongButterfly,
        LongIronButterfly,
        LongITMIronButterfly,
        LongCondor,
        LongIronCondor,
        LongITMIronCondor,
        ShortCalendarCallSpread,
        ShortCalendarPutSpread,
        ShortDiagonalCallSpread,
        ShortDiagonalPutSpread,
        ShortCalendarStraddle,
        ShortCalendarStrangle,
        ShortCallLadder,
        ShortPutLadder,
        CallRatioBackSpread,
        PutRatioBackSpread,
        CallDiagonalRatioBackSpread,
        PutDiagonalRatioBackSpread,
        ShortIronAlbatrossSpread,
        LongStripStraddle,
        LongStrapStraddle,
        LongStripStrangle,
        LongStrapStrangle,
        WriteNakedCall,
        WriteNakedPut,
        ShortStripStraddle,
        ShortStrapStraddle,
        ShortStripStrangle,
        ShortStrapStrangle,
        LongCalendarCallSpread,
        LongCalendarPutSpread,
        LongDiagonalCallSpread,
        LongDiagonalPutSpread,
        LongCalendarStraddle,
        LongCalendarStrangle,
        LongIronAlbatrossSpread,
        CallDiagonalRatioSpread,
        /**
         * The last constant has no trailing comma, so a new constant appended after it needs one added
         * here.
         */
        PutDiagonalRatioSpread
    }

    // enum MoveType
    public enum MoveType
    {
        /**
         * Declaration order sets each constant's ordinal() value.
         */
        MoveTypeOneWay,
        MoveTypeRange,
        VolatilityOneWay,
    }

    // enum StrategyAggression
    public enum StrategyAggression
    {
        /**
         * Unknown is declared first, so it holds ordinal 0 and compareTo sorts it lowest.
         */
        Unknown,
        Low,
        Medium,
        High,
    }

    // enum PremiumType
    public enum PremiumType implements DontObfuscate
    {
        /**
         * Any is declared first, so it holds ordinal 0.
         */
        Any,
        CreditOnly,
        DebitOnly,
    }

    // enum RequestType
    public enum RequestType
    {
        // Option scan request.
        ScanReq("0"),

        // Information request.
        InfoReq("1"),

        // Market data information request.
        MktInfoReq("2");

        /**
         * Each type's wire code is a one-digit string from "0" to "2". It is set explicitly, so it
         * does not depend on ordinal order.
         */
        private final String m_fieldValue;

        String fieldValue()
        {
            return m_fieldValue;
        }

        RequestType(String fieldValue)
        {
            m_fieldValue = fieldValue;
        }
    }
}
