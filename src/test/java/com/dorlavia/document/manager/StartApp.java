/*
 * Grants both storage permissions first, so the app can read the copied files. Then it copies the
 * top-level files of the start.dir folder into external storage and launches the app through
 * AppHost, which also waits for its first scan. It reports which activity would be in front and
 * walks the main window's views, printing every non-empty text. The drawer panel is skipped on
 * that pass and printed on its own afterwards, with hidden views included, because the items of a
 * closed drawer are not visible.
 */
package com.dorlavia.document.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): runs the app in Robolectric, its host here, the way Android does it (the
 * manifest's application, then its launcher activity) after copying the files of the folder
 * given as -Dstart.dir into external storage, and prints what the screen then shows. Its name
 * keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String dir = System.getProperty("start.dir");
        // If the property is missing, or the path is not a readable directory, there are no files.
        // listFiles returns null in the second case, and the loop turns that into an empty array.
        // Subfolders are not copied.
        File[] files = dir == null ? new File[0] : new File(dir).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(Environment.getExternalStorageDirectory(), file.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }

        Activity main = AppHost.launch();
        // An activity started by the main screen, such as the intro on a first run, is only queued
        // in the host. Peeking shows what would be in front without taking it off the queue.
        Intent front = shadowOf(app).peekNextStartedActivity();
        System.out.println("In front: " + (front == null ? main.getClass().getSimpleName()
                : front.getComponent().getShortClassName() + " (started over " + main.getClass().getSimpleName() + ")"));
        System.out.println(main.getClass().getSimpleName() + " shows:");
        View root = main.getWindow().getDecorView();
        DrawerLayout drawerLayout = AppHost.find(root, DrawerLayout.class);
        // The last child of a DrawerLayout is taken as the sliding panel. Without a DrawerLayout
        // there is nothing to skip and no item list.
        View drawer = drawerLayout == null ? null : drawerLayout.getChildAt(drawerLayout.getChildCount() - 1);
        print(root, drawer, false);
        if (drawer != null) {
            System.out.println("Drawer items:");
            print(drawer, null, true);
        }
    }

    private static void print(View view, View skip, boolean closedDrawer) {
        // On the drawer pass closedDrawer lets invisible views through, so the items of a closed
        // drawer still print. The skipped panel and all its children are left out of the first
        // pass.
        if (view == skip || (view.getVisibility() != View.VISIBLE && !closedDrawer)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), skip, closedDrawer);
            }
        }
    }
}
