package jclient;

public class ColumnKey {
}
