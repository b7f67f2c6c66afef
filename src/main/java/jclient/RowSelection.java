package jclient;

public class RowSelection {
}
