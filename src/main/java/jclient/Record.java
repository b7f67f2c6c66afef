package jclient;

public class Record {
}
