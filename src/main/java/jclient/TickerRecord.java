package jclient;

public class TickerRecord {
}
