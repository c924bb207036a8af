/*
 * One-method callback that hands over a value; YWDialog passes itself to its buttons' listeners
 * this way.
 */
package com.quatavan.android.event;

public interface YWValueListener<T> {

    void onValue(T value);
}
