package jclient;

public class ExchangeRules {
}
