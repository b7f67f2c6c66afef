package jclient.page;

public class RowTable {
}
