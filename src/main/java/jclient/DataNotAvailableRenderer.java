package jclient;

public class DataNotAvailableRenderer {
}
