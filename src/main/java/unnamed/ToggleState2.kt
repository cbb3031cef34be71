package unnamed

/**
 * GarminNotificationViewModel's screen state. The field order follows every caller: the view
 * model's first state (false, false, false, false, false, true, emptyList(), false, true, null),
 * the named copy of its load step (enabled, permissionGranted, disclosureAccepted, allowedOnly,
 * hideSensitive), and the masked copies of the screen's actions (bit 3 cleared when the
 * disclosure is declined, bit 5 set by "hide sensitive content", whose preference defaults to
 * true). The callers give fields 7 to 9 only their first values; no reader of them is in the tree.
 */
data class ToggleState2(
    @JvmField val enabled: Boolean,
    @JvmField val permissionGranted: Boolean,
    @JvmField val disclosureAccepted: Boolean,
    /** Set while the disclosure card waits for the user's answer. */
    @JvmField val needsDisclosure: Boolean,
    @JvmField val allowedOnly: Boolean,
    @JvmField val hideSensitive: Boolean,
    /** The apps the screen lists (empty at first). */
    @JvmField val apps: List<*>,
    @JvmField val field7: Boolean,
    @JvmField val field8: Boolean,
    @JvmField val field9: Any?,
) {
    companion object {
        /**
         * The Java callers' masked copy: each set bit of [mask] keeps the field of [state] (bit i
         * for field i), each cleared bit takes the value given. Nine values are passed: field 8
         * has none and is always kept.
         */
        @JvmStatic
        fun copy(
            state: ToggleState2,
            enabled: Boolean,
            permissionGranted: Boolean,
            disclosureAccepted: Boolean,
            needsDisclosure: Boolean,
            allowedOnly: Boolean,
            hideSensitive: Boolean,
            apps: List<*>?,
            field7: Boolean,
            field9: Any?,
            mask: Int,
        ): ToggleState2 {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return ToggleState2(
                if (keep(0)) state.enabled else enabled,
                if (keep(1)) state.permissionGranted else permissionGranted,
                if (keep(2)) state.disclosureAccepted else disclosureAccepted,
                if (keep(3)) state.needsDisclosure else needsDisclosure,
                if (keep(4)) state.allowedOnly else allowedOnly,
                if (keep(5)) state.hideSensitive else hideSensitive,
                if (keep(6) || apps == null) state.apps else apps,
                if (keep(7)) state.field7 else field7,
                state.field8,
                if (keep(9)) state.field9 else field9,
            )
        }
    }
}
