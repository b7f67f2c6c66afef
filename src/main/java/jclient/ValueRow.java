package jclient;

public class ValueRow {
}
