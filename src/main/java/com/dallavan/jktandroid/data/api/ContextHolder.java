/*
 * Marker interface with no methods; AppContextHolder implements it.
 */
package com.dallavan.jktandroid.data.api;

public interface ContextHolder {
}
