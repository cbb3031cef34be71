/*
 * Compares two device entries by key: the result is Boolean.TRUE only when both their primaryKey
 * and their secondaryKey match, and Boolean.FALSE otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * ComparatorLambda's kind 13 (its default case), moved out: the RespiratoryViewModel's device flow
 * drops a device emission equivalent to the previous one by this test.
 */
public final class SameDeviceLabel implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object it;
        AccountItem accountItem = (AccountItem) obj;
        AccountItem accountItem2 = (AccountItem) obj2;
        Object other = null;
        // A null entry reads as having null keys, so two nulls match, and a null also matches an
        // entry whose two keys are both null.
        if (accountItem != null) {
            it = accountItem.primaryKey;
        } else {
            it = null;
        }
        if (accountItem2 != null) {
            other = accountItem2.primaryKey;
        }
        // Intrinsics.areEqual is a null-safe equals; the secondary keys are read only once the
        // primary keys match.
        if (Intrinsics.areEqual(it, other)) {
            Object secondOther = null;
            Object secondKey;
            if (accountItem != null) {
                secondKey = accountItem.secondaryKey;
            } else {
                secondKey = null;
            }
            if (accountItem2 != null) {
                secondOther = accountItem2.secondaryKey;
            }
            if (Intrinsics.areEqual(secondKey, secondOther)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
