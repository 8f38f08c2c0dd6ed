/*
 * Tests ViewCreativePresenter's display-once rule through a subclass that counts the views built,
 * holders made and renders, and that can make view creation throw DecodeException.
 */
package com.evvotec.a.a.a.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.evvotec.a.a.a.parser.Creative;
import com.sdk.core.internal.module.common.BaseLayout;
import com.sdk.core.internal.module.common.errors.DecodeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreativePresenterTest {
    static class TestView extends View implements CreativeView {
        TestView(Context context) { super(context); }
    }

    private int views, holders, renders;
    private boolean failing;

    /**
     * getLayout and getCreativeClasses return null because these tests never load anything.
     */
    private final ViewCreativePresenter presenter = new ViewCreativePresenter(RuntimeEnvironment.getApplication()) {
        protected View createView(Context context, Creative creative) throws DecodeException {
            if (failing) throw new DecodeException("bad");
            views++;
            return new TestView(context);
        }

        protected CreativeViewHolder createHolder(BaseLayout loader, View view, Creative creative) {
            holders++;
            return new CreativeViewHolder<TestView, Creative>(loader, (TestView) view, creative) {
                public void render() { renders++; }
                public boolean isReady() { return false; }
            };
        }

        protected HttpRequest getLayout() { return null; }
        protected Class<? extends Creative>[] getCreativeClasses() { return null; }
    };

    private final BaseLayout layout = new BaseLayout(RuntimeEnvironment.getApplication());

    @Test
    public void displaysOnceThenDismissRenders() {
        presenter.dismiss();
        // Dismissing before any display renders nothing.
        assertEquals(0, renders);
        assertTrue(presenter.display(layout, new CreativeLoaderTest.Low()));
        // A second display returns false and builds no new view or holder.
        assertFalse(presenter.display(layout, new CreativeLoaderTest.Low()));
        assertEquals(1, views);
        assertEquals(1, holders);
        // The layout passed to display is kept and returned by getLoader.
        assertEquals(layout, presenter.getLoader());
        presenter.dismiss();
        // Dismissing after a display renders the holder exactly once.
        assertEquals(1, renders);
    }

    @Test
    public void aFailedDisplayCannotBeRetried() {
        failing = true;
        // A DecodeException from createView makes display return false, and no holder is made.
        assertFalse(presenter.display(layout, null));
        failing = false;
        // The failure sticks: with view creation working again, display still returns false.
        assertFalse(presenter.display(layout, null));
        assertEquals(0, holders);
    }
}
