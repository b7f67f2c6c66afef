package jclient.record;

public class MarketDataRecord {
}
