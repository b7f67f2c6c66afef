package jclient;

public class RowBase {
}
