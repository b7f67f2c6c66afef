package jclient.record;

public enum RecordChangeEnum {
    NAV_ASK, NAV_BID
}
