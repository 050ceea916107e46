/*
 * Finds startup components named in a metadata Bundle and creates each one once, after the
 * components it depends on. getInstance returns one shared instance that holds the application
 * context. discoverComponents collects every key whose value equals the androidx_startup string
 * and whose class implements StartupComponent, then runs initializeComponent on each.
 * initializeComponent walks dependencies depth first and shares one initializing set per discovery
 * pass to catch cycles. It caches each created result in initialized, so a component reached by
 * several paths is built only once.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.tracing.TraceSupport;

public final class AppInitializer {
    /**
     * Guards creation of instance; getInstance reads the volatile field first, so calls after the
     * first skip the lock.
     */
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;

    public final Context appContext;
    /**
     * Maps each component class to the value its create returned, put only after create has
     * succeeded.
     */
    public final HashMap initialized;
    /**
     * Component classes found in the Bundle; because this is a set, a class listed twice is kept
     * once.
     */
    public final HashSet discovered;

    public AppInitializer(final Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(final Context context) {
        if (AppInitializer.instance == null) {
            synchronized (AppInitializer.lock) {
                if (AppInitializer.instance == null) {
                    AppInitializer.instance = new AppInitializer(context);
                }
            }
        }
        return AppInitializer.instance;
    }

    public final void discoverComponents(final Bundle bundle) {
        final String startupValue = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                final HashSet initializing = new HashSet();
                for (final String key : bundle.keySet()) {
                    // Only entries whose value is the startup marker string count. A key whose
                    // value is not a String reads as null and fails the equals.
                    if (startupValue.equals(bundle.getString(key, null))) {
                        // A listed class name that cannot be loaded ends the whole pass with a
                        // StartupException wrapping the ClassNotFoundException.
                        final Class<?> candidate = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(candidate)) {
                            this.discovered.add(candidate);
                        }
                    }
                }
                final Iterator iterator = this.discovered.iterator();
                while (iterator.hasNext()) {
                    this.initializeComponent((Class) iterator.next(), initializing);
                }
            }
            catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Returns the cached result when the class was already created. Otherwise it creates the
     * dependencies depth first and then this component. Meeting a class that is still initializing
     * means a cycle, e.g. A needs B and B needs A.
     */
    public final Object initializeComponent(final Class clazz, final HashSet initializing) {
        final boolean tracing = TraceSupport.isEnabled();
        Object result;
        try {
            if (tracing) {
                // Each component, including every nested dependency, gets its own trace section
                // named after its simple class name.
                Trace.beginSection(clazz.getSimpleName());
            }
            if (initializing.contains(clazz)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", clazz.getName()));
            }
            if (!this.initialized.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    final StartupComponent component = (StartupComponent) clazz.getDeclaredConstructor().newInstance();
                    final List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Class dependency : (List<Class>) dependencies) {
                            if (!this.initialized.containsKey(dependency)) {
                                this.initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = component.create(this.appContext);
                    // Removed only after create returns; if anything throws, the StartupException
                    // propagates and nothing is cached for this class.
                    initializing.remove(clazz);
                    this.initialized.put(clazz, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = this.initialized.get(clazz);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
