package jclient;

public class DataSource {
}
