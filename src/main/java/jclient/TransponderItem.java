package jclient;

public class TransponderItem {
}
