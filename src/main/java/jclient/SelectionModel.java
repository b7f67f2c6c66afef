package jclient;

public class SelectionModel {
}
