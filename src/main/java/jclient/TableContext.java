package jclient;

public class TableContext {
}
