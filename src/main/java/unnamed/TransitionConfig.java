/*
 * Immutable bundle of enter and exit transition settings: fade, size change, scale, veil, a hold
 * flag and a map of extra effects. The bitmask constructor applies defaults and then delegates to
 * the full constructor, which stores the values as given. equals, hashCode and toString all read
 * the same stored fields.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionConfig {
    public final VeilConfig veil;
    public final boolean hold;
    public final Map effectsMap;
    public final FadeConfig fade;
    public final ChangeSizeConfig changeSize;
    public final ScaleConfig scale;

    public TransitionConfig(FadeConfig fade, InsertHelper slide, ChangeSizeConfig changeSize, ScaleConfig scale, VeilConfig veil, LinkedHashMap effectsMap, int i) {
        // Each set bit in i swaps the matching argument for its default. Bits 1, 2, 4, 8 and 16
        // null out fade, slide, changeSize, scale and veil; bit 32 makes hold false, which is true
        // otherwise; bit 64 uses NodeFlags.EMPTY for the map. Example: i = 33 gives a null fade,
        // hold false and the rest as passed.
        this((i & 1) != 0 ? null : fade, (i & 2) != 0 ? null : slide, (i & 4) != 0 ? null : changeSize, (i & 8) != 0 ? null : scale, (i & 16) != 0 ? null : veil, (i & 32) == 0, (i & 64) != 0 ? NodeFlags.EMPTY : effectsMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TransitionConfig)) return false;
        TransitionConfig config = (TransitionConfig) obj;
        return AppUtils.equal(this.fade, config.fade) && AppUtils.equal(null, null) && AppUtils.equal(this.changeSize, config.changeSize) && AppUtils.equal(this.scale, config.scale) && AppUtils.equal(this.veil, config.veil) && this.hold == config.hold && AppUtils.equal(this.effectsMap, config.effectsMap);
    }

    @Override
    public final int hashCode() {
        // Folds the nullable fields with multiplier 31, where null contributes 0 and the slide
        // position always contributes 0. It then mixes in hold through io2.hashBoolean and adds
        // the map's hash.
        return this.effectsMap.hashCode() + io2.hashBoolean((((((((((this.fade == null ? 0 : this.fade.hashCode()) * 31) + 0) * 31) + (this.changeSize == null ? 0 : this.changeSize.hashCode())) * 31) + (this.scale == null ? 0 : this.scale.hashCode())) * 31) + (this.veil == null ? 0 : this.veil.hashCode())) * 31, 31, this.hold);
    }

    @Override
    public final String toString() {
        return "EnterExitTransitionConfig(fade=" + this.fade + ", slide=" + null + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=" + this.veil + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }

    public TransitionConfig(FadeConfig fadeConfig, InsertHelper insertHelper, ChangeSizeConfig changeSizeConfig, ScaleConfig scaleConfig, VeilConfig veilConfig, boolean z, Map map) {
        this.fade = fadeConfig;
        this.changeSize = changeSizeConfig;
        this.scale = scaleConfig;
        this.veil = veilConfig;
        this.hold = z;
        // The map is stored as given and hashCode calls effectsMap.hashCode directly, so it must
        // not be null.
        this.effectsMap = map;
    }
}
