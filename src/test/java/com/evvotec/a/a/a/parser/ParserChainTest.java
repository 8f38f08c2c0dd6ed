/*
 * Pins down how ParserChain runs its parsers in order over one byte array. The fake parsers have a
 * fixed decode result, acceptance and fallback, and record every value that accepts receives.
 */
package com.evvotec.a.a.a.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ParserChainTest {
    /**
     * A proxy Creative whose every method returns null; the tests compare it only by identity.
     */
    private static final Creative CREATIVE = (Creative) Proxy.newProxyInstance(
            Creative.class.getClassLoader(), new Class[]{Creative.class}, (proxy, method, args) -> null);

    static class P implements ICreativeParser<Object> {
        final Object decoded; final boolean accepts; final ParserState fallback;
        final List<Object> seen = new ArrayList<>();

        P(Object decoded, boolean accepts, ParserState fallback) {
            this.decoded = decoded; this.accepts = accepts; this.fallback = fallback;
        }

        public Object decode(byte[] bytes) { return decoded; }
        public boolean accepts(Object data) { seen.add(data); return accepts; }
        public Creative toCreative(Object data) { return CREATIVE; }
        public ParserState getFallback(Object data) { return fallback; }
    }

    private static ParseResult parse(P... parsers) {
        return new ParserChain(parsers).parse(new byte[]{1});
    }

    @Test
    public void theFirstDecodedDataFeedsTheLaterParsers() {
        P last = new P("own", true, null);
        // The second parser gives the first non-null decode, data, and rejects it; the last parser
        // then accepts data rather than its own value, own, and yields the creative.
        assertSame(CREATIVE, parse(new P(null, true, null), new P("data", false, null), last));
        assertEquals(List.of("data"), last.seen);
    }

    @Test
    public void aFallbackWinsOverLaterParsers() {
        ParserState state = new ParserState();
        // The first parser rejects but offers a fallback state, and the chain returns that state
        // even though the second parser would accept.
        assertSame(state, parse(new P("data", false, state), new P(null, true, null)));
    }

    @Test
    public void nothingMatchedGivesNull() {
        // A parser that accepts while nothing has been decoded yet yields nothing, and the one
        // that decodes rejects, so nothing matches.
        assertNull(parse(new P(null, true, null), new P("data", false, null)));
    }
}
