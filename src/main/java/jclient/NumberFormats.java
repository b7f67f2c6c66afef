package jclient;

public enum NumberFormats {
    VOLATILITY_FORMAT
}
