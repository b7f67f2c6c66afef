package jclient.currency;

public class CurrencyAmount {
}
