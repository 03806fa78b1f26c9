/*
 * The start command's host (see README "Start"): starts stubs/server on a free local port, points the
 * native-lib stand-in's settings and app.s2sHost at it, and runs the app under Robolectric: the Application from the
 * manifest, then the launcher activity through its launcher intent. It prints the visible texts of the
 * screen and the selected tab, then runs the steps a user gives (system property start.steps, separated
 * by '|': tap=TEXT, type=TEXT, search, back, and downloads, where the host does the device's download
 * service's part for the requests made so far), printing the screen after each, follows the activities the
 * app starts, writes a screenshot PNG of the last screen (start.screenshot), then stops the server. What it
 * prints goes to the file start.transcript, apart from the app's own logging.
 * It is not a test: surefire runs it only when asked by name (-Dtest=StartApp).
 */
package tools.start;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {
    private static ApiServer server;
    private static PrintStream out;
    private final Deque<Activity> activities = new ArrayDeque<>();
    private CharSequence lastToast;
    private final List<String> asked = new ArrayList<>(); // intents for other apps since the last print
    private long downloaded = -1;

    @BeforeClass
    public static void startServer() throws Exception {
        out = new PrintStream(System.getProperty("start.transcript", "target/start-screen.txt"), "UTF-8");
        server = ApiServer.start(0);
        // Set before the test method starts the launcher activity. Port 0 picks a free port, so
        // the real port is read back here.
        System.setProperty("app.baseUrl", "http://localhost:" + server.port() + "/");
        System.setProperty("app.s2sHost", "localhost:" + server.port());
        out.println("stubs/server on http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        out.close();
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        settle();
        print("start");
        // The '|' is escaped because split takes a regex. An empty property gives [""], which is
        // skipped as blank.
        for (String step : System.getProperty("start.steps", "").split("\\|")) {
            if (step.isBlank()) continue;
            perform(step.trim());
            settle();
            print(step.trim());
        }
        Bitmap bitmap = draw();
        String path = System.getProperty("start.screenshot", "target/launcher.png");
        // This local out is the PNG file. The line after the block writes to the transcript again.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        out.println("screenshot: " + path);
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible before it goes on
        // top of the stack.
        activities.push(Robolectric.buildActivity(type, intent).setup().get());
    }

    private void perform(String step) throws Exception {
        // Everything after the first '=' is the argument, so "tap=a=b" taps "a=b".
        String arg = step.contains("=") ? step.substring(step.indexOf('=') + 1) : "";
        if (step.startsWith("tap=")) {
            View view = find(screen(), arg);
            while (view != null && !view.isClickable()) view = (View) view.getParent();
            if (view == null) out.println("(nothing to tap named " + arg + ")");
            else view.performClick();
        } else if (step.startsWith("type=")) {
            // Uses the first shown EditText in tree order.
            editText(screen()).setText(arg);
        } else if (step.equals("search")) {
            editText(screen()).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else if (step.equals("downloads")) {
            finishDownloads();
        } else if (step.equals("back")) {
            // a dialog on top takes the back press first, as on a device
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else activities.peek().onBackPressed();
        } else {
            out.println("(unknown step " + step + ")");
        }
    }

    // the device's download service: fetch each request's file to its destination, then broadcast its completion
    private void finishDownloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        // Resumes after the last finished id and stops at the first id without a request, so each
        // request is fetched once.
        for (long id = downloaded + 1; Shadows.shadowOf(manager).getRequest(id) != null; id++) {
            org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request =
                    Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(id));
            File destination = new File(request.getDestination().getPath());
            destination.getParentFile().mkdirs();
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The status is set before the broadcast, so a receiver that queries the download sees
            // success.
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            out.println("(downloaded " + request.getUri() + " to " + destination + ")");
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            downloaded = id;
        }
    }

    // let the network, Room and paging work reach the main looper, and follow started or finished activities
    private void settle() throws Exception {
        // Always runs all 40 rounds: the looper clock moves 2 s and real threads get at least 2 s
        // of sleep.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
            draw(); // a frame: scrolling views move on while they draw
            // Takes one started activity per round. Later ones wait for the next round.
            Intent next = Shadows.shadowOf(activities.peek()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activities.peek().getPackageName())) {
                start(next);
            } else if (next != null) {
                // A chooser wraps the real intent in EXTRA_INTENT. The inner intent is the one
                // shown.
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                Intent shown = inner != null ? inner : next;
                asked.add("(the app asks the system to " + shown.getAction() + " " + shown.getData()
                        + (shown.hasExtra(Intent.EXTRA_TEXT) ? " \"" + shown.getStringExtra(Intent.EXTRA_TEXT) + "\"" : "") + ")");
            }
            while (activities.size() > 1 && activities.peek().isFinishing()) activities.pop();
        }
    }

    private Bitmap draw() {
        View root = screen();
        // Needs a laid-out root, because createBitmap throws when the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activities.peek().getWindow().getDecorView();
    }

    private void print(String step) {
        out.println("\n=== " + step + ": " + activities.peek().getClass().getSimpleName()
                + (screen() == activities.peek().getWindow().getDecorView() ? "" : " (dialog)") + " ===");
        asked.forEach(out::println);
        asked.clear();
        print(screen());
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Compared by reference, so the same toast text object is printed only once.
        if (toast != null && toast != lastToast) out.println("[toast: " + toast + "]");
        lastToast = toast;
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            TabLayout.Tab selected = tabs.getTabAt(tabs.getSelectedTabPosition());
            out.println("[selected tab: " + (selected == null ? "none" : selected.getText()) + "]");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (inside(group, group.getChildAt(i))) print(group.getChildAt(i));
        }
    }

    // a child scrolled out of its parent's bounds (a pager's other pages) is not on the screen
    private static boolean inside(ViewGroup parent, View child) {
        // A pager scrolled 360 px to page 2 puts page 1 at left -360. Since -360 + 360 is not
        // above 0, page 1 is skipped.
        int left = child.getLeft() - parent.getScrollX(), top = child.getTop() - parent.getScrollY();
        return left < parent.getWidth() && left + child.getWidth() > 0 && top < parent.getHeight() && top + child.getHeight() > 0;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        // A whole-text, case-insensitive match. The first hit in tree order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = inside(group, group.getChildAt(i)) ? find(group.getChildAt(i), text) : null;
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText editText(View view) {
        // Unlike find, this skips the in-bounds check, so an EditText on a pager's other page can
        // be picked.
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
