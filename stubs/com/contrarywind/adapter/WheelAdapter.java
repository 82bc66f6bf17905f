// Stand-in for Android-PickerView's (com.contrarywind) wheel adapter, which the registry does not serve.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
