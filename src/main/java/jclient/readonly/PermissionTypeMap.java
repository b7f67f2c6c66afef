package jclient.readonly;

public class PermissionTypeMap {
}
