/*
 * Runs the parsers in array order over one response and returns the first Creative or fallback
 * state produced, else null. It reads the static ParserState flag and may flip it, so every chain
 * shares that global state.
 */
package com.evvotec.a.a.a.parser;

import android.support.annotation.NonNull;

import com.adsdk.ads.core.creative.common.config.Config;

public final class ParserChain implements CreativeDecoder {
    @NonNull
    private ICreativeParser[] parsers;

    public ParserChain(@NonNull ICreativeParser[] parsers) {
        boolean enabled = ParserState.isEnabled();
        this.parsers = parsers;
        // Without a current Config, construction inverts the shared flag, so true becomes false.
        if (Config.getCurrent() == null) {
            ParserState.setEnabled(!enabled);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ParseResult parse(byte[] bytes) {
        boolean enabled = ParserState.isEnabled();
        ParseResult creative = null;
        Object pd = null;
        for (ICreativeParser parser : parsers) {
            // data is decoded once, by the first parser that can decode it
            if (pd == null) pd = parser.decode(bytes);
            if (pd == null) continue;
            if (parser.accepts(pd)) {
                creative = parser.toCreative(pd);
                if (creative != null) return creative;
            }
            // Reached when this parser rejects the data or builds no creative from it.
            ParseResult state = parser.getFallback(pd);
            if (state != null) return state;
        }
        if (!enabled) Config.apply(new String[1]);
        // Always null here, since any non-null creative was returned inside the loop.
        return creative;
    }
}
