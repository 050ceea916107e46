package app.ui.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;
import com.google.firebase.messaging.FirebaseMessaging;

import app.adapter.CategoryAdapter;

import java.util.ArrayList;

/**
 * A Runnable shared by several deferred jobs, keyed by kind. Kind 0 shows category search results.
 * Kind 1 calls into a y2.s_2. Kind 2 calls g(false) on an exoplayer b_2. Any other kind sets up
 * the Firebase notification proxy once.
 */
public final class DeferredActionTask implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SearchTextWatcher watcher = (SearchTextWatcher) target;

                // Non-empty results go to child 1. The adapter is created once and later given a
                // new copy of categories. An empty result shows child 3 with the no-results text
                // and the query.
                if (watcher.activity.categories.size() != 0) {
                    if (watcher.activity.adapter == null) {
                        watcher.activity.adapter = 
                                new CategoryAdapter(watcher.activity, watcher.activity.categories);
                        watcher.activity.recyclerView.setAdapter(watcher.activity.adapter);
                    } else {
                        ArrayList<Category> list = new ArrayList<>();
                        watcher.activity.adapter.items = list;
                        list.addAll(watcher.activity.categories);
                        watcher.activity.adapter.f();
                    }
                    watcher.activity.viewFlipper.setDisplayedChild(1);
                } else {
                    watcher.activity.noItemsTitle.setText(watcher.activity.getString
                            (R.string.no_category_search) + " " + watcher.activity.query);
                    watcher.activity.viewFlipper.setDisplayedChild(3);
                }
                break;
            case 1:
                ((y2.s_2)target).d.a(new q2.b_2
                        ((y2.s_2)target));
                break;
            case 2:
                ((com.google.android.exoplayer2.ui.b_2)target).g(false);
                break;
            default:
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                Context context = messaging.d;
                Context applicationContext = context.getApplicationContext();

                // Falls back to the given context when no application context is returned.
                if (applicationContext == null) {
                    applicationContext = context;
                }

                // This block runs only while the "proxy_notification_initialized" preference is
                // not true. Mode 0 is Context.MODE_PRIVATE.
                if (!applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean(
                        "proxy_notification_initialized", false
                )) {

                    // The flag defaults to true, and only the manifest meta-data entry can change
                    // it. A missing package is ignored and the default is kept.
                    boolean deliveryMetricsExportToBigQueryEnabled = true;
                    try {
                        Context applicationContext2 = context.getApplicationContext();
                        Context applicationContext3 = applicationContext2;
                        BaseBundle bundle = null;
                        PackageManager packageManager = applicationContext3.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData would
                            // not be filled.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                                    applicationContext2.getPackageName(), 128
                            );
                            if (applicationInfo != null) {
                                bundle = applicationInfo.metaData;
                            }
                            if (bundle != null) {
                                if ((bundle).containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    deliveryMetricsExportToBigQueryEnabled = (bundle.getBoolean("firebase_messaging_notification_delegation_enabled"));
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    // Below API level 29, d7.l_2.e(null) is called and nothing is set up.
                    boolean isPostNotificationsEnabled = Build.VERSION.SDK_INT < 29
                        ? false
                        : true;

                    if (!isPostNotificationsEnabled) {
                        d7.l_2.e(null);

                    } else {
                        d7.j_2 taskCompletionSource = new d7.j_2();

                        // The trampoline runs right away on this thread with a new d7.j_2 and the
                        // flag read above.
                        Runnable enableNotificationProxyTrampoline = new l9.b0_2(context, deliveryMetricsExportToBigQueryEnabled, taskCompletionSource);
                        enableNotificationProxyTrampoline.run();
                    }
                }
                break;
        }
    }
}
