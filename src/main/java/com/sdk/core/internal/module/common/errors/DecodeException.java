/*
 * A checked exception with only a message, thrown when a creative view cannot be built.
 */
package com.sdk.core.internal.module.common.errors;

public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
