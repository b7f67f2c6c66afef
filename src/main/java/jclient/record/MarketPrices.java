package jclient.record;

public class MarketPrices {
}
