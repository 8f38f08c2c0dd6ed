/*
 * End-to-end Robolectric tests of CreativeLoader against a local HTTP server. The loader subclass
 * points getLayout at a path on that server and offers a low-priority and a high-priority creative
 * class. The server answers /ad with the two bytes ad, and every other path with 404 and no body.
 * show's callback stores its value and whether it ran on the main looper, while the test idles the
 * main looper until a value arrives or ten seconds pass.
 */
package com.evvotec.a.a.a.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evvotec.a.a.a.parser.Creative;
import com.evvotec.a.a.a.parser.ICreativeParser;
import com.evvotec.a.a.a.parser.ParserState;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreativeLoaderTest {
    /**
     * Public and static with implicit no-argument constructors, because reflective creation
     * through getConstructor needs them.
     */
    public static class Low implements Creative {
        public String getClickUrl() { return null; }
        public Class<? extends ICreativeParser> getParser() { return LowParser.class; }
        public boolean isLoadable(Context context) { return true; }
        public int getPriority() { return 1; }
    }

    public static class High extends Low {
        public Class<? extends ICreativeParser> getParser() { return HighParser.class; }
        public int getPriority() { return 2; }
    }

    public static class LowParser implements ICreativeParser<String> {
        public String decode(byte[] bytes) { return new String(bytes); }
        /**
         * Accepts only the exact text ad, which decode gives for the server's /ad body.
         */
        public boolean accepts(Object data) { return "ad".equals(data); }
        public Creative toCreative(String data) { return new Low(); }
        public ParserState getFallback(Object data) { return null; }
    }

    public static class HighParser extends LowParser {
        /**
         * Decodes and accepts exactly as LowParser does; only the creative it builds differs, so
         * the result shows which parser matched.
         */
        public Creative toCreative(String data) { return new High(); }
    }

    private HttpServer server;
    /**
     * Slot 0 holds the callback's value and slot 1 whether it ran on the main looper; the callback
     * writes them and the waiting test thread reads them.
     */
    private final Object[] result = new Object[2];

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; show reads the port back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/ad");
            // A length of 2 matches the body exactly, and -1 sends no body at all.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? 2 : -1);
            if (found) exchange.getResponseBody().write("ad".getBytes());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object show(final String path) throws Exception {
        new CreativeLoader(RuntimeEnvironment.getApplication()) {
            protected HttpRequest getLayout() {
                return new HttpRequest("http://127.0.0.1:" + server.getAddress().getPort() + path);
            }

            @SuppressWarnings("unchecked")
            protected Class<? extends Creative>[] getCreativeClasses() {
                return new Class[]{Low.class, High.class};
            }
        }.show(new LoadCallback() {
            public void onLoaded(Creative creative) { done(creative); }
            public void onFailed() { done("failed"); }
        });
        // Idling the main looper runs the callback posted there; the loop ends when a value
        // arrives or ten seconds pass.
        for (long end = System.currentTimeMillis() + 10000; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the wait timed out, slot 1 is still null, and this check fails.
        assertEquals(true, result[1]);
        return result[0];
    }

    private void done(Object value) {
        result[0] = value;
        result[1] = Looper.myLooper() == Looper.getMainLooper();
    }

    @Test
    public void showGivesTheHighestPriorityCreativeOnTheMainLooper() throws Exception {
        // Both parsers accept ad, but High has priority 2, so its parser runs first and the result
        // is a High.
        assertTrue(show("/ad") instanceof High);
    }

    @Test
    public void showFailsOnAnErrorStatus() throws Exception {
        // The 404 makes the request throw, and the loader reports that as onFailed.
        assertEquals("failed", show("/none"));
    }
}
