package jclient;

public class MarketDataEvent {
}
