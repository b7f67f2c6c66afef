package jclient;

public class PlainRow {
}
