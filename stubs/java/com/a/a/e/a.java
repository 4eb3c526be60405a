/*
 * Keeps started and destroyed flags so late listeners catch up; destroyed wins over started.
 */
package com.a.a.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image loader's activity lifecycle (obfuscated com.a.a.e.a): n calls a()
 * started, b() stopped and c() destroyed, and each is passed to the listeners.
 */
public class a {

    public interface Listener {
        void onStart();

        void onStop();

        void onDestroy();
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean started;
    private boolean destroyed;

    /** A listener added late hears the state at once. */
    public void addListener(Listener listener) {
        listeners.add(listener);
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void a() {
        started = true;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStart();
        }
    }

    public void b() {
        started = false;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStop();
        }
    }

    public void c() {
        destroyed = true;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onDestroy();
        }
    }
}
