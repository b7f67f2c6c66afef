package jclient;

public class QuoteRecord {
}
