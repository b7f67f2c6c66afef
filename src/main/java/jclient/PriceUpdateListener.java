package jclient;

public interface PriceUpdateListener {
}
