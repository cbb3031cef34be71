/*
 * A navigator registered as "dialog" that creates dialog destinations and keeps its entries on the
 * shared navigator state's back stack. navigate pushes every given entry in list order and ignores
 * the options. popBackStack hands the pop to the state and then marks the entries that come after
 * popUpTo as complete.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

@NavigatorName("dialog")
public final class DialogSelectionHandler extends TypeToken {
    @Override
    public final Destination createDestination() {
        return new DialogDestination(this);
    }

    @Override
    public final void navigate(List entries, ValueObserver navigateOptions) {
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            getState().push((ObservedItem) it.next());
        }
    }

    @Override
    public final void popBackStack(final ObservedItem popUpTo, final boolean savedState) {
        getState().popWithTransition(popUpTo, savedState);
        // The position is taken from the back stack as it reads after the pop.
        final int popUpToIndex = CollectionUtils2.indexOf((Iterable) getState().backStack.flow.getValue(), popUpTo);
        int index = 0;
        for (Object obj : (Iterable) getState().backStack.flow.getValue()) {
            int i = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            final ObservedItem entry = (ObservedItem) obj;
            // Only entries after popUpTo are marked. For example, with popUpTo at index 1 of four
            // entries, the entries at indexes 2 and 3 are marked complete.
            if (index > popUpToIndex) {
                getState().markTransitionComplete(entry);
            }
            index = i;
        }
    }
}
