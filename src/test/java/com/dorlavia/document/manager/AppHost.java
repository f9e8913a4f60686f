package com.dorlavia.document.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does for the tests and the start what Android does around the app: installs the manifest's
 * providers, launches activities from intents, and lets background work and the main looper
 * settle.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Installs the remote config's provider, as Android does before any activity starts. */
    public static void installProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.dorlavia.document.manager.firebaseinitprovider");
    }

    /** Starts the manifest's launcher activity and waits for its first scan. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that an intent names, as the system would, and lets it settle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        installProviders();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until background work (scans, filters) has posted its results. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the given type below root, or null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The names that a file list's rows show, top to bottom, laid out in full; none when hidden. */
    public static List<String> names(RecyclerView list) {
        settle();
        List<String> names = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) {
            return names;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
