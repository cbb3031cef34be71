package unnamed;

import java.util.Comparator;

/** Orders heart-rate samples by time (the only kind its callers build is 10). */
public final class SettingKeyMatcher implements Comparator {
    public final byte kind;

    public SettingKeyMatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((HeartRateSample2) first).time.compareTo(((HeartRateSample2) second).time);
    }
}
