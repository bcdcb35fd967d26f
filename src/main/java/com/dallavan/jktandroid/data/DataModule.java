/*
 * Declares no fields, methods or annotations, so as written it contributes nothing.
 */
package com.dallavan.jktandroid.data;

public class DataModule {
}
