package jclient;

public class SearchDialog {
}
