package jclient;

public class RowArrayList {
}
