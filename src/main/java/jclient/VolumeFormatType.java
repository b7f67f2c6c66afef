package jclient;

/** How volumes are formatted: in full, without abbreviating thousands or millions. */
public enum VolumeFormatType {
    MK_TYPE_NO_ABBREV
}
