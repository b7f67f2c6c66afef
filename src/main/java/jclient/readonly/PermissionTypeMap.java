package jclient.readonly;

import java.util.HashMap;

import obtator.jfix.FixMessage;

/**
 * The read-only treatment of each message class; a class that is not listed is not sent in
 * read-only mode.
 */
class PermissionTypeMap extends HashMap<Class<? extends FixMessage>, FixMessages4RO.PermissionType> {
    private static final long serialVersionUID = 1L;
}
