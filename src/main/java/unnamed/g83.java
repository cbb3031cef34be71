/*
 * Key-value store for saved values kept in maps on savedStateProvider, mirrored to any live-data
 * object registered in liveDataMap. get prefers a non-null value from the key's MutableStateFlow,
 * then the plain map. set accepts null or an instance of a class listed in i83.a, updates any wb2
 * registered under the key, then stores the value through savedStateProvider.l.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class g83 {

    public final LinkedHashMap  liveDataMap;

    public final cm savedStateProvider;

    public g83() {
        this.liveDataMap = new LinkedHashMap  ();

        this.savedStateProvider = new cm(wm0.h);
    }

    public g83(d62 initialState) {
        this.liveDataMap = new LinkedHashMap  ();
        this.savedStateProvider = new cm(initialState);
    }

    public final Object get(String str) {
        // A null key throws NullPointerException here.
        str.getClass();

        cm  registry = this.savedStateProvider;

        LinkedHashMap  regular = (LinkedHashMap) registry.a;
        LinkedHashMap  flows = (LinkedHashMap) registry.d;

        try {
            // A flow holding null falls through to the plain map, so a null flow value never hides
            // a stored one.
            MutableStateFlow flow = (MutableStateFlow) flows.get(str);
            if (flow != null) {
                Object value = flow.getValue();
                if (value != null) {
                    return value;
                }
            }
            return regular.get(str);
        } catch (ClassCastException e) {
            regular.remove(str);
            ((LinkedHashMap) registry.c).remove(str);
            flows.remove(str);
            return null;
        }
    }

    public final void set(String str, Serializable value) {
        ArrayList arrayList;

        if (value != null) {
            arrayList = i83.a;
            // An empty list of accepted classes rejects every non-null value before any store is
            // touched.
            if (arrayList != null && arrayList.isEmpty()) {

                ErrorOutlines.d(value.getClass(), " into saved state", "Can't put value with type ");
                return;
            }
            // The value has to be an instance of one of the accepted classes.
            int size = arrayList.size();
            int index = 0;
            Object acceptedClass;
            // Example: with accepted classes String and Integer, a Long is checked against both,
            // matches neither and is rejected; a null value skips this check entirely.
            do {
                if (index >= size) {

                    ErrorOutlines.d(value.getClass(), " into saved state", "Can't put value with type ");
                    return;
                }
                acceptedClass = arrayList.get(index);
                index++;
            } while (!((Class) acceptedClass).isInstance(value));
        } else {
            arrayList = i83.a;
        }
        wb2  mutableLiveData;
        Object object = this.liveDataMap.get(str);
        if (object instanceof wb2) {
            mutableLiveData = (wb2) object;
        } else {
            mutableLiveData = null;
        }
        if (mutableLiveData != null) {
            // Only a wb2 already registered under the key is updated; no new one is created here.
            mutableLiveData.b(value);
        }

        // The value is stored after the live-data update, null values included.
        this.savedStateProvider.l(value, str);
    }
}
