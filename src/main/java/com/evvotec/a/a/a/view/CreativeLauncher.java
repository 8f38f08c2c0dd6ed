/*
 * Fetches bytes, builds one instance of each given Creative class, sorts them by priority and runs
 * their parsers as one chain over those bytes. Each launch starts its own thread, so calls do not
 * queue behind one another, and every outcome, whether a creative, an exception or no match,
 * reaches the callback exactly once.
 */
package com.evvotec.a.a.a.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adsdk.logging.Logger;
import com.evvotec.a.a.a.parser.Creative;
import com.evvotec.a.a.a.parser.ICreativeParser;
import com.evvotec.a.a.a.parser.ParseResult;
import com.evvotec.a.a.a.parser.ParserChain;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Reads and parses on a worker thread; the callback hears on the main looper.
 */
public class CreativeLauncher {
    private final Context context;
    /**
     * Bound to the main looper when it is created, so launch may be called from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CreativeLauncher(Context context) {
        this.context = context;
    }

    public void launch(final HttpRequest request, final Class<? extends Creative>[] creativeClasses,
                       final LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Creative loaded = null;
                try {
                    loaded = load(request, creativeClasses);
                } catch (Exception e) {
                    Logger.log(e);
                }
                // Copied into a final local because the anonymous Runnable may capture only
                // effectively final variables.
                final Creative creative = loaded;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (creative != null) callback.onLoaded(creative);
                        else callback.onFailed();
                    }
                });
            }
        }).start();
    }

    private Creative load(HttpRequest request, Class<? extends Creative>[] creativeClasses) throws Exception {
        byte[] bytes = request.read();
        Creative[] creatives = new Creative[creativeClasses.length];
        for (int i = 0; i < creatives.length; i++) {
            // Each class needs a public no-argument constructor; otherwise getConstructor or
            // newInstance throws and the whole load fails.
            creatives[i] = creativeClasses[i].getConstructor().newInstance();
        }
        // higher priority first
        Arrays.sort(creatives, new Comparator<Creative>() {
            @Override
            public int compare(Creative a, Creative b) {
                // Comparing b with a gives descending order without subtraction overflow, so
                // priorities 1 and 2 put the priority-2 creative first; Arrays.sort is stable, so
                // equal priorities keep the given order.
                return Integer.compare(b.getPriority(), a.getPriority());
            }
        });
        ICreativeParser[] parsers = new ICreativeParser[creatives.length];
        for (int i = 0; i < parsers.length; i++) {
            // Parsers follow the sorted creatives, so the chain tries the highest-priority
            // creative's parser first.
            parsers[i] = creatives[i].getParser().getConstructor().newInstance();
        }
        ParseResult result = new ParserChain(parsers).parse(bytes);
        // A result that is not a Creative, such as a fallback ParserState or null, or a creative
        // that is not loadable, becomes a null return and so a failure.
        if (result instanceof Creative && ((Creative) result).isLoadable(context)) return (Creative) result;
        return null;
    }
}
