/*
 * Contract for a wheel's data: item count, item at a position, and position of an item.
 */
package com.obrorex.bamboo.widget.pickerview.adapter;

public interface WheelAdapter<T> {



    int getItemsCount();


    T getItem(int index);

    int indexOf(T t);
}
