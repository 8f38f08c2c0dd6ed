package com.evvotec.a.a.a.parser;

/**
 * parse result
 */
public interface ParseResult {
}
