package jfix;

//SHELL
public class TradingSchedule {
}
