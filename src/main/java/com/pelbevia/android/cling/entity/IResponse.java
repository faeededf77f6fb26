package com.pelbevia.android.cling.entity;

/**
 * Marks a response whose result is of type T.
 */
public interface IResponse<T> {
}
