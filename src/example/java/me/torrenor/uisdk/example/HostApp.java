/*
 * Plays a host app inside a Robolectric test. The three default handlers go on the CGSDKClientImpl
 * singleton before any call is made. The system property "call" then picks one handler method and
 * its arguments, and the main looper is idled so any queued work runs. Only after that is the
 * first started activity intent read, built through a full setup and printed with its sorted
 * extras; if no screen was started, the run prints that and ends.
 */
package me.torrenor.uisdk.example;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.TreeSet;

import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.uisdk.DefaultCallListener;
import me.torrenor.uisdk.DefaultLiveShowUILogicHandler;
import me.torrenor.uisdk.DefaultUILogicHandler;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the host app. It hands the core's stand-in the three handlers, makes the one call named by the
 * system property "call", lets Robolectric open the screen that the call started and prints its class and extras.
 */
@RunWith(RobolectricTestRunner.class)
public class HostApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefaultUILogicHandler uiHandler = new DefaultUILogicHandler(app);
        DefaultLiveShowUILogicHandler liveShowHandler = new DefaultLiveShowUILogicHandler(app);
        DefaultCallListener callListener = new DefaultCallListener();
        CGSDKClientImpl.getInstance().setUiLogicHandler(uiHandler);
        CGSDKClientImpl.getInstance().setLiveShowUILogicHandler(liveShowHandler);
        CGSDKClientImpl.getInstance().setCallListener(callListener);

        // The property is trimmed and split on runs of whitespace, so "start-live r1 1" gives
        // ["start-live", "r1", "1"]. An absent property gives [""], which reaches the default
        // branch. A command missing its arguments fails on the array index.
        String[] args = System.getProperty("call", "").trim().split("\\s+");
        switch (args[0]) {
            case "start-live": liveShowHandler.startLiveShow(args[1], Integer.parseInt(args[2])); break;
            case "play-live": liveShowHandler.playLiveShow(args[1]); break;
            case "single-chat": uiHandler.showSingleChatPage(args[1]); break;
            case "group-chat": uiHandler.showGroupChatPage(args[1]); break;
            case "call": uiHandler.showVideoCallingPage(args[1]); break;
            case "call-event":
                // The first word must match a CallEvent constant name exactly, or valueOf throws;
                // the third and fourth words go in as the last two arguments, after two nulls.
                callListener.onCallEvent(CGSDKClient.CallEvent.valueOf(args[1]), null, null, args[2], args[3]);
                break;
            case "close-live": uiHandler.closeLiveView(Integer.parseInt(args[1])); break;
            default:
                throw new IllegalArgumentException("call: start-live ROOM ORIENTATION | play-live ROOM | "
                        + "single-chat ID | group-chat ID | call ID | call-event EVENT PEER ROOM | close-live STATUS");
        }
        // Runs what the call queued on the main looper, so a screen started from posted work is
        // recorded too.
        ShadowLooper.idleMainLooper();

        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            System.out.println("screen: none opened");
            return;
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the screen through create, start and resume, so isFinishing below reveals a
        // screen that called finish while opening.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The keys are copied into a TreeSet so they print in sorted order.
            for (String key : new TreeSet<>(extras.keySet())) {
                System.out.println("  " + key + " = " + extras.get(key));
            }
        }
    }
}
