package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A satellite system the watch can ask assisted-GPS data for, by name (matched ignoring case),
 * and the name of its file inside a tar AGPS archive. The tree states no archive file names; each
 * file is named here after its system.
 */
public enum GnssSystem {
    GPS("gps.bin"),
    GLONASS("glonass.bin"),
    GALILEO("galileo.bin"),
    BEIDOU("beidou.bin"),
    QZSS("qzss.bin");

    public static final List<GnssSystem> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String fileName;

    GnssSystem(String fileName) {
        this.fileName = fileName;
    }
}
