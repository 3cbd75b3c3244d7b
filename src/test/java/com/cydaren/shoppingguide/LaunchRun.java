/*
 * Launch runs this single Robolectric test through JUnitCore. It reads an activity name and intent
 * extras from system properties, starts a stub API server and launches that activity. It then runs
 * the main looper until the first page has loaded and prints every text on screen. visit serves
 * both the wait, by collecting loading panels, and the final dump, by collecting texts. The server
 * is stopped in finally whatever happens.
 */
package com.cydaren.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app969672.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Run by Launch inside Robolectric's sandbox: one activity, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRun {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        StubApiServer server = StubApiServer.start();
        try {
            String name = System.getProperty("launch.activity", "page.index.aindex.IndexActivity");
            // Short names get the app package: "page.pin.PinWebActivity" becomes
            // com.cydaren.shoppingguide.page.pin.PinWebActivity, while names already starting with
            // "com." are kept as they are.
            name = name.startsWith("com.") ? name : "com.cydaren.shoppingguide." + name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            for (String extra : System.getProperty("launch.extras", "").split("\n")) {
                // Splits at the first '=' only, so "url=a=b" gives key url and value a=b; lines
                // without '=', including the empty one after the last newline, are skipped.
                String[] kv = extra.split("=", 2);
                if (kv.length == 2 && (kv[1].equals("true") || kv[1].equals("false"))) {
                    intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                } else if (kv.length == 2) {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
            // setup drives the activity through create, start, resume and visible, as a launcher
            // start would.
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
            View root = activity.getWindow().getDecorView();
            // Lets the first page load: at least half a second, then while a loading panel shows (10 s at most).
            long start = System.currentTimeMillis();
            List<View> loading = new ArrayList<View>();
            do {
                // idleFor advances the looper clock to run posted work, and the real sleep below
                // gives the server's background threads time to answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                loading.clear();
                visit(root, loading, null);
            } while (System.currentTimeMillis() - start < 500 || !loading.isEmpty() && System.currentTimeMillis() - start < 10000);
            System.out.println("== " + name);
            List<String> texts = new ArrayList<String>();
            visit(root, null, texts);
            for (String text : texts) {
                System.out.println(text);
            }
        } finally {
            server.stop();
        }
    }

    // Collects the loading panels and the texts that are on screen (shown and not paged or scrolled away).
    private static void visit(View view, List<View> loading, List<String> texts) {
        // Returning here skips the view's whole subtree, so children of hidden or off-screen
        // containers are never collected.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A null list turns that kind of collection off: the wait passes only the loading list,
        // and the dump passes only the texts list.
        if (loading != null && view.getId() == R.id.linear_loading) {
            loading.add(view);
        }
        if (texts != null && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The depth-first walk prints texts in view-tree order, parents before their children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visit(((ViewGroup) view).getChildAt(i), loading, texts);
        }
    }
}
