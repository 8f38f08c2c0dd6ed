/*
 * Turns a raw response byte array into a ParseResult.
 */
package com.evvotec.a.a.a.parser;

public interface CreativeDecoder {
    ParseResult parse(byte[] response);
}
