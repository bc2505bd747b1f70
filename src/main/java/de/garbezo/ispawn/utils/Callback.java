/*
 * Single-method interface that passes a result of type T to its implementer.
 */
package de.garbezo.ispawn.utils;

public interface Callback<T> {

    void  callback(T result);

}
