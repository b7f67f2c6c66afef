package jclient;

public class CellColoringSource {
}
