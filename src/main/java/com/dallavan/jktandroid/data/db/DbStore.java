package com.dallavan.jktandroid.data.db;

/**
 * Marker interface with no methods; GreenDaoStore implements it.
 */
public interface DbStore {
}
