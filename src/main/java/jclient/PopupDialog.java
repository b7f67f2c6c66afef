package jclient;

public class PopupDialog {
}
