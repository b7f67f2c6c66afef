package jclient;

public enum AlgoSubmitMode {
    DEFAULT
}
