package jclient;

public interface CurrencyPositionsListener {
}
