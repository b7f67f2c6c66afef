package jclient;

public interface MarketDataListener {
}
