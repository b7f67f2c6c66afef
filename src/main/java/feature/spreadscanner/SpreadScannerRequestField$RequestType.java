package feature.spreadscanner;

// enum RequestType
public enum SpreadScannerRequestField$RequestType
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

    SpreadScannerRequestField$RequestType(String fieldValue)
    {
        m_fieldValue = fieldValue;
    }
}
