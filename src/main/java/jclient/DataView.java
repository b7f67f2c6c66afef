package jclient;

public class DataView {
}
