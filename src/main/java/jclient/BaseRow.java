package jclient;

public class BaseRow {
}
