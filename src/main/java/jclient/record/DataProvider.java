package jclient.record;

public class DataProvider {
}
