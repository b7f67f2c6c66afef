package jclient;

public class CustomTable {
}
