/*
 * Maps a FIX message's exact runtime class to its read-only permission type and turns that type
 * into a ReadOnlyPermission.
 */
package jclient.readonly;

import java.util.Map;

import trader.common.tag.ActionTag;

import obtator.jfix.FixMessage;

class ReadOnlyPermissions {
	private static final Map<Class<? extends FixMessage>, FixMessages4RO.PermissionType> permissionTypes = new PermissionTypeMap();

	/**
	 * Starts from DENIED, and a class with no entry stays denied. RO_NOT_ALLOWED swaps in the
	 * message's own non-null reject tag. RO_PARTIAL_OK allows only a RejectDescProvider returning
	 * null, so a partial-OK message that lacks the interface stays denied.
	 */
	static ReadOnlyPermission permissionFor(FixMessage msg) {
		ReadOnlyPermission permission = ReadOnlyPermission.DENIED;
		Class clazz = msg.getClass();

		FixMessages4RO.PermissionType permType = permissionTypes.get(clazz);
		if (permType == FixMessages4RO.PermissionType.RO_NOT_ALLOWED) {
			if ((msg instanceof RejectDescProvider)) {
				ActionTag rejectDesc = ((RejectDescProvider) msg).getRejectDesc();
				if (rejectDesc != null) {
					permission = ReadOnlyPermission.deniedWith(rejectDesc);
				}
			}
		} else if (permType == FixMessages4RO.PermissionType.RO_OK) {
			permission = ReadOnlyPermission.ALLOWED;
		} else if (permType == FixMessages4RO.PermissionType.RO_PARTIAL_OK) {
			if ((msg instanceof RejectDescProvider)) {
				ActionTag rejectDesc = ((RejectDescProvider) msg).getRejectDesc();
				if (rejectDesc == null) {
					permission = ReadOnlyPermission.ALLOWED;
				} else {
					permission = ReadOnlyPermission.deniedWith(rejectDesc);
				}
			}
		}
		return permission;
	}

	/**
	 * True for any class with an entry, whatever its type, including RO_OK.
	 */
	static boolean isRestricted(FixMessage msg) {
		Class clazz = msg.getClass();

		return permissionTypes.get(clazz) != null;
	}
}
