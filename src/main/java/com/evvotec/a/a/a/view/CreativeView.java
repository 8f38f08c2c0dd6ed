package com.evvotec.a.a.a.view;

/**
 * Implemented by the view that shows a creative.
 */
public interface CreativeView {
}
