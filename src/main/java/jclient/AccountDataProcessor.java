package jclient;

public class AccountDataProcessor {
}
