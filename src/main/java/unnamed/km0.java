/*
 * Keeps a TextView in step with the allCaps flag through two mechanisms: wrapping its
 * transformation method in om0 and placing an AllCapsInputFilter in its filter list. setPressed
 * stores the flag, rewraps or unwraps the transformation method, and rewrites the filters, while
 * setExpanded(true) only reapplies the transformation. The flag starts true, but nothing touches
 * the view until one of these is called.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class km0 extends RecordNames {
    /**
     * Read by both updateTransformationMethod and filterInputs.
     */
    public boolean allCaps;
    /**
     * Created once per helper and reused, so the identity check in filterInputs can find it.
     */
    public final AllCapsInputFilter allCapsFilter;
    public final TextView textView;

    public km0(android.widget.TextView applyEmojiFilter) {
        this.textView = applyEmojiFilter;
        this.allCaps = true;
        AllCapsInputFilter allCapsInputFilter = new AllCapsInputFilter(applyEmojiFilter);
        this.allCapsFilter = allCapsInputFilter;
    }

    public final void updateTransformationMethod() {
        TextView $this$applyEmojiFilter = this.textView;
        TransformationMethod transformationMethod = $this$applyEmojiFilter.getTransformationMethod();
        // With the flag on, the current method is wrapped unless it is already an om0, which
        // prevents double wrapping, or a PasswordTransformationMethod, which stays as is. Example:
        // a null method becomes om0(null).
        if (this.allCaps) {
            if (!(transformationMethod instanceof om0) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new om0(transformationMethod);
            }
        } else if (transformationMethod instanceof om0) {
            transformationMethod = ((om0) transformationMethod).delegate;
        }
        $this$applyEmojiFilter.setTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] filters) {
        InputFilter[] inputFilterArr;
        if (!this.allCaps) {
            // Drop every filter of our own type.
            SparseArray inputFilterIndices = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] instanceof AllCapsInputFilter) {
                    inputFilterIndices.put(i, filters[i]);
                }
            }
            // Example: [A, caps, B] becomes [A, B], while an array with none is returned as the
            // same instance.
            if (inputFilterIndices.size() == 0) {
                inputFilterArr = filters;
            } else {
                int currentIndex = 0;
                int originalLength = filters.length;
                InputFilter[] filteredArray = new InputFilter[filters.length - inputFilterIndices.size()];
                for (int i2 = 0; i2 < originalLength; i2++) {
                    if (inputFilterIndices.indexOfKey(i2) < 0) {
                        int i3 = currentIndex;
                        currentIndex++;
                        filteredArray[i3] = filters[i2];
                    }
                }
                inputFilterArr = filteredArray;
            }
            return inputFilterArr;
        }
        // With the flag on, only this helper's own filter counts as present, found by identity; an
        // AllCapsInputFilter from elsewhere does not stop the append.
        boolean found = false;
        int length = filters.length;
        int i4 = 0;
        while (true) {
            if (i4 >= length) {
                break;
            } else if (filters[i4] == this.allCapsFilter) {
                found = true;
                break;
            } else {
                i4++;
            }
        }
        if (found) {
            return filters;
        }
        // The input array is never modified; a copy one longer is returned with the filter at the
        // end.
        InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extendedFilters, 0, length);
        extendedFilters[length] = this.allCapsFilter;
        return extendedFilters;
    }

    @Override
    public final void setExpanded(boolean enabled) {
        // false does nothing; only true reapplies the current flag.
        if (enabled) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setPressed(boolean enabled) {
        // The flag is stored first because both calls below read it.
        this.allCaps = enabled;
        updateTransformationMethod();
        TextView transformationMethod = this.textView;
        // setFilters receives a new array only when the filters change; otherwise the view's
        // current array is passed back.
        transformationMethod.setFilters(filterInputs(transformationMethod.getFilters()));
    }
}
