package jclient;

public class CashPosition {
}
