// Stand-in for the Unity engine's player view (the engine is not rebuilt here): a plain black view
// that takes the activity's life-cycle and input calls, and prints and records every message sent
// to Unity scripts.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Every message sent to Unity, as "object.method(argument)". */
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        String message = gameObject + "." + method + "(" + argument + ")";
        System.out.println("UnitySendMessage " + message);
        messages.add(message);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        // Always true without handling the event; Unity passes it to the engine.
        return true;
    }
}
