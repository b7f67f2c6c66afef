package jclient.page;

public class SidecarHost {
}
