/*
 * Source-retention annotation with no elements, so the compiler discards it and it is absent at
 * runtime.
 */
package com.meizu.flyme.quickcardsdk.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CardType {}
