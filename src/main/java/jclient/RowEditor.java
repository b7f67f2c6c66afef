package jclient;

public class RowEditor {
}
