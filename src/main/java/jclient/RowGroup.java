package jclient;

public class RowGroup {
}
