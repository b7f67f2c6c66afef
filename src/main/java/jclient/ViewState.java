package jclient;

public class ViewState {
}
