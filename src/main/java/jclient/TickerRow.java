package jclient;

public class TickerRow {
}
