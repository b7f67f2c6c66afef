package jclient;

public class ComboRow {
}
