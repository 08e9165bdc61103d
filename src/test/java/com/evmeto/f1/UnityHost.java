/*
 * Runs a script of plugin calls against a Robolectric F1PluginTool. run() prepares storage, the
 * activity and the targets map, and call() matches each line to a public method and invokes it.
 * showDevice() then prints only what is new since the previous call, which broadcastsShown and
 * permissionsShown track.
 */
package com.evmeto.f1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.gartatec.f1.f1plugintool.F1PluginTool;
import com.gartatec.headimg.MainActivity;
import com.qk.game.PermissionUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: plays Unity's part. It gives the device its storage (target/sdcard), starts
 * F1PluginTool as Unity's main activity and makes the calls that a game's scripts would, one a
 * line of the file that -Dcalls names, then prints what each call returned, showed or sent.
 * mvn -q test -Dtest=UnityHost -Dcalls=calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    /**
     * Each value is an object whose public methods are called, or a Class. A Class only serves
     * static methods, because an instance method would get the Class object as its receiver and
     * end as a bad argument.
     */
    private final Map<String, Object> targets = new HashMap<>();
    private F1PluginTool activity;
    /**
     * Broadcasts already printed; the shadow's list keeps every broadcast sent, so printing from
     * this index on shows each one once.
     */
    private int broadcastsShown;
    /**
     * Compared by identity, since getLastRequestedPermission returns the same request object until
     * a new request is made.
     */
    private ShadowActivity.PermissionsRequest permissionsShown;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Path sdcard = Paths.get("target", "sdcard").toAbsolutePath();
        ShadowEnvironment.addExternalDir(sdcard.toString());
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        // After setup, UnityPlayer.currentActivity is this activity, and call() passes it to every
        // Context parameter.
        activity = Robolectric.buildActivity(F1PluginTool.class).setup().get();
        targets.put("F1PluginTool", activity);
        targets.put("MainActivity", new MainActivity());
        targets.put("PermissionUtil", PermissionUtil.class);
        // Lines read 'Target.method word word' and are split on runs of spaces, so no argument can
        // hold a space. The # test runs on the untrimmed line, so an indented # line is tried as a
        // call.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                System.out.println("> " + line);
                call(line.trim().split(" +"));
            }
        }
    }

    private void call(String[] words) throws Exception {
        int dot = words[0].indexOf('.');
        Object target = dot < 0 ? null : targets.get(words[0].substring(0, dot));
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        Method[] methods = target instanceof Class ? ((Class<?>) target).getMethods()
                : target == null ? new Method[0] : target.getClass().getMethods();
        for (Method method : methods) {
            Class<?>[] params = method.getParameterTypes();
            // Overloads differ only by how many words they take; the first fit in getMethods order
            // is used, and Java leaves that order unspecified.
            if (!method.getName().equals(words[0].substring(dot + 1)) || wordsTaken(params) != args.length) {
                continue;
            }
            Object[] values = new Object[params.length];
            try {
                // i walks the parameters and next walks the words, since a Context parameter takes
                // no word: a (Context, String) method on the line 'X.m a' gets currentActivity and
                // "a".
                for (int i = 0, next = 0; i < params.length; i++) {
                    values[i] = Context.class.isAssignableFrom(params[i]) ? UnityPlayer.currentActivity : value(params[i], args[next++]);
                }
                Object result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, values);
                // Runs what the call posted to the main looper, such as SDK answers, so its
                // effects print under this call rather than the next.
                shadowOf(Looper.getMainLooper()).idle();
                if (method.getReturnType() != void.class) {
                    System.out.println("= " + result);
                }
            } catch (InvocationTargetException e) {
                System.out.println("threw " + e.getCause());
            } catch (IllegalArgumentException e) {
                // This also catches NumberFormatException from value(): 'abc' for an int parameter
                // prints a bad-argument line instead of stopping the run.
                System.out.println("bad argument: " + e.getMessage());
            }
            showDevice();
            return;
        }
        System.out.println("no method matches " + words[0] + " with " + args.length + " argument(s)");
    }

    /** How many words of a line the parameters take: the activity is passed, not written. */
    private static int wordsTaken(Class<?>[] params) {
        int n = 0;
        for (Class<?> param : params) {
            n += Context.class.isAssignableFrom(param) ? 0 : 1;
        }
        return n;
    }

    /**
     * The word "" (two quote marks) stands for the empty string, which splitting on spaces can't
     * produce. Arrays split on commas, so "1,2,3" gives {1, 2, 3}. An unlisted type gets the raw
     * String, which invoke rejects unless the parameter takes one.
     */
    private static Object value(Class<?> type, String word) {
        if (word.equals("\"\"")) {
            word = "";
        }
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        } else if (type == String[].class) {
            return word.split(",");
        } else if (type == int[].class) {
            return Arrays.stream(word.split(",")).mapToInt(Integer::parseInt).toArray();
        }
        return type == File.class ? new File(word) : word;
    }

    /** Prints what Android would show or send after the call. */
    private void showDevice() {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest permissions = shadow.getLastRequestedPermission();
        if (permissions != null && permissions != permissionsShown) {
            permissionsShown = permissions;
            System.out.println("permission request: " + Arrays.toString(permissions.requestedPermissions)
                    + " (request code " + permissions.requestCode + ")");
        }
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            System.out.println("screen: " + started.intent.toUri(0) + " (request code " + started.requestCode + ")");
        }
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        for (; broadcastsShown < broadcasts.size(); broadcastsShown++) {
            System.out.println("broadcast: " + broadcasts.get(broadcastsShown).toUri(0));
        }
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        if (vibrator.isVibrating()) {
            System.out.println("vibrating for " + vibrator.getMilliseconds() + " ms");
            // Advancing the clock past the vibration lets it end, so the next report doesn't show
            // it again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(vibrator.getMilliseconds()));
        }
    }
}
