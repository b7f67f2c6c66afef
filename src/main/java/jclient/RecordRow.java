package jclient;

public class RecordRow {
}
