package jclient;

public class SearchPanel {
}
