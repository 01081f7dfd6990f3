/*
 * Runs the app as a long-lived host inside one JUnit test. Each launched activity's controller
 * sits on a stack until it finishes. Each activity or dialog seen gets a number in the screens
 * map. The drawn list keeps each screen to a single PNG and text dump. The main loop polls about
 * every 70 ms of real time: it starts queued intents, registers shown dialogs, draws and destroys
 * finished activities, draws dismissed dialogs, and makes at most one tap per pass. The rest of
 * the shared setup and teardown comes from the harness.
 */
package com.renmeria.liumayunli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renmeria.liumayunli.base.AppConfigActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The app's host, not a test (the README's start command runs it with -Dtest=AppHost): starts the backend stand-in on
 * -Dhost.port, points the app at it on AppConfigActivity as a user would, launches the manifest's launcher activity
 * under MyApp and lets it run for -Dhost.seconds, starting what the screens start as Android would. Each screen it
 * reaches (activity or dialog) is printed with its visible texts and drawn to target/screens/NN-Name.png: before a tap
 * on it, when it goes away, or at the end. -Dhost.taps=同意,… taps the view showing each text, in turn, once it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends AppHarness {
    /**
     * Controllers launched and not yet finished, in launch order; the main loop removes and
     * destroys each one once its activity is finishing.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Object, Integer> screens = new LinkedHashMap<>(); // screen -> number, in the order first seen
    /**
     * Screens already written out; every later draw is guarded by a check against this list.
     */
    private final List<Object> drawn = new ArrayList<>();
    private File dir;
    private PrintWriter report;

    /**
     * Replaces the harness setup: the port comes from host.port, default 8080, rather than a free
     * one. The captain flags are not reset, and pointing the app at the server is left to host()
     * so its config screen can be drawn.
     */
    @Before
    @Override
    public void startBackend() {
        app = RuntimeEnvironment.getApplication();
        // MyApp's tracer watch reads /proc/<pid>/status: give it this JVM's pid, which no tracer follows.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        server = new BackendServer(Integer.getInteger("host.port", 8080));
        server.start();
    }

    @Test
    public void host() throws Exception {
        dir = new File(System.getProperty("host.screens", "target/screens"));
        dir.mkdirs();
        // Clears the files of an earlier run from the output folder.
        for (File f : dir.listFiles()) f.delete();
        report = new PrintWriter(new File(dir, "screens.txt"), "UTF-8");
        String tapList = System.getProperty("host.taps", "");
        // An empty property gives no taps; otherwise the texts are split on commas and tapped in
        // that order.
        String[] taps = tapList.isEmpty() ? new String[0] : tapList.split(",");

        AppConfigActivity config = Robolectric.buildActivity(AppConfigActivity.class).setup().get();
        ((EditText) config.findViewById(R.id.et_ev_local)).setText("127.0.0.1:" + server.port());
        // The config screen takes number 1 and is drawn with its address filled in, before the go
        // tap finishes it.
        screens.put(config, 1);
        draw(config);
        click(config.findViewById(R.id.btn_go));

        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        int tap = 0;
        // host.seconds, default 20, is turned into milliseconds of real time.
        long end = System.currentTimeMillis() + 1000 * Long.getLong("host.seconds", 20);
        while (System.currentTimeMillis() < end) {
            // Advances the main looper by 50 ms of virtual time, then sleeps 20 ms of real time so
            // HTTP threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            // Drains every intent the app started since the last pass, including ones fired by
            // screens launched in this loop.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) launch(next);
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) see(d);
            // Iterates a copy because finished controllers are removed from the stack inside the
            // loop.
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (!c.get().isFinishing()) continue;
                if (!drawn.contains(c.get())) draw(c.get());
                stack.remove(c);
                c.pause().stop().destroy();
            }
            // A dialog is drawn when it is dismissed, if it was not drawn before.
            for (Object s : screens.keySet()) if (!drawn.contains(s) && s instanceof Dialog && !((Dialog) s).isShowing()) draw(s);
            if (tap < taps.length) {
                // Searches the newest screens first, so a dialog over an activity wins when both
                // show the text.
                List<Object> topFirst = new ArrayList<>(screens.keySet());
                Collections.reverse(topFirst);
                for (Object s : topFirst) {
                    View v = showing(s) ? viewWithText(root(s), taps[tap]) : null;
                    // A text not found on any screen keeps the same tap pending for later passes.
                    if (v == null) continue;
                    // Draws every undrawn showing screen first, so its PNG shows the state before
                    // the tap.
                    for (Object o : new ArrayList<>(screens.keySet())) if (showing(o) && !drawn.contains(o)) draw(o);
                    say("tap " + taps[tap++]);
                    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    v.performClick();
                    break;
                }
            }
        }
        // At the end, every screen still showing and never drawn is written out.
        for (Object s : screens.keySet()) if (!drawn.contains(s) && showing(s)) draw(s);
        report.close();
    }

    /** Starts a screen as Android would: a new task clears the others, and the screen runs up to resumed. */
    private void launch(Intent intent) throws ClassNotFoundException {
        // An intent without a component names nothing in this app, so it is only reported.
        if (intent.getComponent() == null) {
            say("not started here (outside the app): " + intent);
            return;
        }
        // With CLEAR_TASK the older screens are finished; the next pass of the loop draws and
        // destroys them.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<?> c : stack) c.get().finish();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        // Numbering happens before setup, so the activity gets its number before any dialog it
        // shows while starting.
        see(c.get());
        c.setup();
    }

    private void see(Object screen) {
        // Numbers are one more than the count so far, so a screen seen third gets 3.
        if (!screens.containsKey(screen)) screens.put(screen, screens.size() + 1);
    }

    private boolean showing(Object s) {
        // An activity counts as showing while it is neither finishing nor destroyed.
        return s instanceof Dialog ? ((Dialog) s).isShowing() : !((Activity) s).isFinishing() && !((Activity) s).isDestroyed();
    }

    private static View root(Object s) {
        return (s instanceof Dialog ? ((Dialog) s).getWindow() : ((Activity) s).getWindow()).getDecorView();
    }

    /** Prints the screen's visible texts and writes its PNG. */
    private void draw(Object s) throws IOException {
        drawn.add(s);
        View root = root(s);
        int w = root.getWidth(), h = root.getHeight();
        // A root never laid out is measured to the screen width exactly and at most the screen
        // height, and the drawing uses that measured size.
        if (w == 0 || h == 0) {
            DisplayMetrics m = app.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, w = root.getMeasuredWidth(), h = root.getMeasuredHeight());
        }
        // With %02d padding, screen 3 of LoginActivity becomes 03-LoginActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", screens.get(s), name(s)));
        // If the size is still zero, no PNG is written, but the texts are still reported.
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // A white fill keeps transparent areas from coming out empty in the PNG.
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        say("screen " + screens.get(s) + " " + name(s) + " -> " + png.getPath());
        // Continuation lines of multi-line texts are indented like the first.
        for (String t : texts(root)) say("    " + t.replace("\n", "\n    "));
    }

    /** An activity's class; a dialog's DialogFragment, or else its own class and the activity it shows over. */
    private static String name(Object s) {
        if (s instanceof Activity) return s.getClass().getSimpleName();
        Context ctx = ((Dialog) s).getContext();
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) ctx = ((ContextWrapper) ctx).getBaseContext();
        String f = ctx instanceof FragmentActivity ? dialogFragment(((FragmentActivity) ctx).getSupportFragmentManager().getFragments(), (Dialog) s) : null;
        if (f != null) return f;
        return s.getClass().getSimpleName() + (ctx instanceof Activity ? "-over-" + ctx.getClass().getSimpleName() : "");
    }

    /**
     * Returns the first DialogFragment owning this dialog, searching the child managers of added
     * fragments depth first.
     */
    private static String dialogFragment(List<Fragment> fragments, Dialog d) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) return f.getClass().getSimpleName();
            String inner = f.isAdded() ? dialogFragment(f.getChildFragmentManager().getFragments(), d) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private void say(String line) {
        // Each line goes both to standard output and to screens.txt.
        System.out.println("[host] " + line);
        report.println(line);
    }
}
