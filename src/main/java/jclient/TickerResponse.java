package jclient;

public class TickerResponse {
}
