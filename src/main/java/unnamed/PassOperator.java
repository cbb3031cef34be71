/*
 * Positions a group of measured items inside one rectangular space when invoked with an
 * ItemPlacer. Kind 0 reads the placement's leading items and leading width and height, any other
 * kind the trailing ones; both branches run the same loop. Null entries in the item array are
 * skipped, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PassOperator implements Function1 {
    public final byte kind;
    public final SlotPlacement placement;

    public PassOperator(SlotPlacement placement, byte kind) {
        this.kind = kind;
        this.placement = placement;
    }

    // Sizes and spaces are packed as (width << 32 | height).
    @Override
    public final Object invoke(Object obj) {
        int length;
        byte kind = this.kind;
        int i = 0;
        Unit unit = Unit.INSTANCE;
        SlotPlacement placement = this.placement;
        switch (kind) {
            case 0:
                ItemPlacer scope = (ItemPlacer) obj;
                MeasuredItem[] items = placement.leadingItems;
                int spaceWidth = placement.leadingWidth;
                int spaceHeight = placement.leadingHeight;
                length = items.length;
                while (i < length) {
                    MeasuredItem item = items[i];
                    if (item != null) {
                        Aligner aligner = placement.layout.alignment;
                        int width = item.width;
                        // Item size and space are packed with the low half masked by 4294967295L
                        // so a negative height cannot sign-extend into the width half; width 10,
                        // height 20 packs as (10L << 32) | 20.
                        long offset = aligner.align(((long) width << 32) | (item.height & 4294967295L), ((long) spaceWidth << 32) | (spaceHeight & 4294967295L), LayoutDir.Ltr);
                        // The offset is unpacked the same way: an offset of (5L << 32) | 7 places
                        // the item at x 5, y 7.
                        ItemPlacer.place(scope, item, (int) (offset >> 32), (int) (offset & 4294967295L));
                    }
                    i++;
                }
                return unit;
            default:
                ItemPlacer scope2 = (ItemPlacer) obj;
                MeasuredItem[] items2 = placement.trailingItems;
                int spaceWidth2 = placement.trailingWidth;
                int spaceHeight2 = placement.trailingHeight;
                length = items2.length;
                while (i < length) {
                    MeasuredItem item2 = items2[i];
                    if (item2 != null) {
                        // The layout direction passed to the aligner is always LayoutDir.Ltr, in
                        // both branches.
                        Aligner aligner2 = placement.layout.alignment;
                        int width2 = item2.width;
                        long offset2 = aligner2.align(((long) width2 << 32) | (item2.height & 4294967295L), ((long) spaceWidth2 << 32) | (spaceHeight2 & 4294967295L), LayoutDir.Ltr);
                        ItemPlacer.place(scope2, item2, (int) (offset2 >> 32), (int) (offset2 & 4294967295L));
                    }
                    i++;
                }
                return unit;
        }
    }
}
