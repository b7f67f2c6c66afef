package jclient;

public class RowSet {
}
