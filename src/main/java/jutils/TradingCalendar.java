package jutils;

public class TradingCalendar {
}
