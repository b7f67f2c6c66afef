package jclient.record;

import veldaren.wintab.ModelEvent;

/**
 * Told when the level of market data that a record may receive changes.
 */
public interface IAccessLevelListener {
    /** The change of the access level; the models tell it to their listeners as a permissions event. */
    enum Action implements ModelEvent {
        /** The access was reset; data comes again once it is granted. */
        RESET,
        /** The request for the data was rejected. */
        REJECTED,
        /** No data is available for the record. */
        NO_DATA;

        @Override
        public boolean isECChangeEvent() {
            return false;
        }

        @Override
        public boolean isPermissionsEvent() {
            return true;
        }

        @Override
        public boolean isObservingStatusEvent() {
            return false;
        }
    }
}
