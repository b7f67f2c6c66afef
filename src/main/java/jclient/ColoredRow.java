package jclient;

public class ColoredRow {
}
