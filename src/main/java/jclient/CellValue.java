package jclient;

public enum CellValue {
    EMPTY
}
