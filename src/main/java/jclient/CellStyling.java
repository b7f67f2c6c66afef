package jclient;

public class CellStyling {
}
