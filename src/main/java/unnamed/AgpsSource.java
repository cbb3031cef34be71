package unnamed;

/**
 * The kinds of assisted-GPS file the watch can be given, in the order DeviceHelper.validateAgpsFile
 * checks them by ordinal: a tar archive of per-constellation files, a gzip ephemeris (version and
 * timestamp first), and a file that starts with a fixed header.
 */
public enum AgpsSource {
    TAR_ARCHIVE,
    GZIP_EPHEMERIS,
    HEADERED_FILE
}
