package jclient;

public enum ClientFormats {
    PRIMARY_FORMAT
}
