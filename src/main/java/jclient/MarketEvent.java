package jclient;

public class MarketEvent {
}
