/*
 * Drives a back gesture over a page navigator's stack. activeState, offsetState and indexState
 * record whether a gesture is under way and hold the latest drag offset and index.
 * swapLastTwoPages reorders the last two pages and remembers the one that was last in pinnedPage,
 * and dismiss later removes that page. Both reset and dismiss return the states to false, 0 and 2
 * and clear pinnedPage.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class PageStackController extends BackCallbackHandle {

    public final PageNavigator navigator;

    public final MutableState activeState;

    public final ParcelableFloatState offsetState;

    public final ParcelableIntState indexState;

    public ObservedItem pinnedPage;

    public PageStackController(PageNavigator navigator) {

        // The back callback is built from the first page of the navigator's stack as it stands
        // when this controller is created.
        super(new PageBackCallback(
                (ObservedItem) CollectionUtils2.firstItem(
                        (List) navigator.getNavigationState().stack.pages.getValue()
                )
        ), true);

        this.navigator = navigator;

        this.activeState =
                Utils.createMutableState(
                        Boolean.FALSE
                );

        this.offsetState =
                new ParcelableFloatState(0f);

        // 2 is also the index that reset and dismiss restore, so a new controller starts in the
        // same state it later returns to.
        this.indexState =
                new ParcelableIntState(
                        2
                );
    }

    @Override
    public void reset() {

        activeState.setValue(false);

        offsetState.setFloatValue(0f);

        indexState.setIntValue(
                2
        );

        pinnedPage = null;
    }

    @Override
    public void dismiss() {

        MutableState activeState = this.activeState;

        // Without a started gesture, bring the previous page forward first
        if (!(boolean) activeState.getValue()) {
            swapLastTwoPages();
        }

        // pinnedPage stays null if no swap has run since the last reset or dismiss, for example
        // with fewer than two pages, and then no page is removed.
        if (pinnedPage != null) {
            navigator.removePage(
                    pinnedPage,
                    false
            );
        }

        activeState.setValue(false);

        offsetState.setFloatValue(0f);

        indexState.setIntValue(
                2
        );

        pinnedPage = null;
    }

    @Override
    public void onDragStart(
            DragEvent event
    ) {

        activeState.setValue(true);

        offsetState.setFloatValue(
                event.offset
        );

        indexState.setIntValue(
                event.index
        );
    }

    @Override
    public void onDragRelease(
            DragEvent event
    ) {

        // Unlike onDragStart, a release swaps the last two pages first and then sets activeState
        // to true. A dismiss that follows therefore skips its own swap and does not undo this one.
        swapLastTwoPages();

        activeState.setValue(true);

        offsetState.setFloatValue(
                event.offset
        );

        indexState.setIntValue(
                event.index
        );
    }

    public void swapLastTwoPages() {

        PageNavigator navigator = this.navigator;

        List<ObservedItem> pages =
                (List<ObservedItem>)(Object)
                        navigator.getNavigationState()
                                .stack.pages.getValue();

        // With zero or one page there is nothing to swap, and pinnedPage keeps whatever value it
        // had before.
        if (pages.size() < 2) return;

        ObservedItem to =
                (ObservedItem) CollectionUtils2.lastItem(pages);

        ObservedItem from =
                pages.get(
                        pages.size() - 2
                );

        // The order of the two calls decides the result: the former second-to-last page is moved
        // last, so it ends up on top. The former last page is pinned for dismiss.
        navigator.moveToTop(to);
        navigator.moveToTop(from);

        pinnedPage = to;
    }
}
