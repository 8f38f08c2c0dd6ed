/*
 * An AndEngine Engine subclass that only passes its options on to the base class.
 */
package com.livewallpaper.game;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

public class GameEngine extends Engine {
	public GameEngine(EngineOptions options) {
		super(options);
	}
}
