package jclient;

public class PriceRequest {
}
