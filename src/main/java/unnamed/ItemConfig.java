/*
 * Immutable settings-item description whose constructor applies a bit mask of defaults, replacing
 * each flagged argument with an empty list or null before any field is stored.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.time.Duration;

public final class ItemConfig {
    public final int id;
    public final SettingKind type;
    public final String label;
    public final String subtitle;
    public final Integer iconRes;
    public final List items;
    public final Boolean enabled;
    public final Integer minValue;
    public final Integer maxValue;
    public final Duration action;
    public final String tag;

    /**
     * Bits in defaultsMask choose which arguments fall back to defaults: 0x8 subtitle, 0x10 icon,
     * 0x20 items, 0x40 enabled, 0x80 minimum, 0x100 maximum, 0x200 duration, 0x400 tag; lower bits
     * are not read, so id, kind and label are always used as given. Example: mask 0x28 stores a
     * null subtitle and an empty items list, keeping the other arguments.
     */
    public ItemConfig(int id, SettingKind settingItem, String title, String subtitle, Integer iconRes, List items, Boolean enabled, Integer minValue, Integer maxValue, Duration actionValue, String tag, int defaultsMask) {
        List itemList;
        if ((defaultsMask & 0x20) != 0) {
            itemList = EmptyList.INSTANCE;
        } else {
            itemList = items;
        }
        if ((defaultsMask & 8) != 0) {
            subtitle = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            iconRes = null;
        }
        if ((defaultsMask & 0x40) != 0) {
            enabled = null;
        }
        if ((defaultsMask & 0x80) != 0) {
            minValue = null;
        }
        if ((defaultsMask & 0x100) != 0) {
            maxValue = null;
        }
        if ((defaultsMask & 0x200) != 0) {
            actionValue = null;
        }
        if ((defaultsMask & 0x400) != 0) {
            tag = null;
        }
        this.id = id;
        this.type = settingItem;
        this.label = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.items = itemList;
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.action = actionValue;
        this.tag = tag;
    }
}
