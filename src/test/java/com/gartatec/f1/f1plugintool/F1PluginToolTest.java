/*
 * Exercises F1PluginTool's Unity-facing methods under Robolectric. Before each test, a fresh
 * temporary sdcard is registered as external storage, the activity is set up, and Init() must
 * return true. Each test then calls one group of methods and reads the outcome back through
 * shadows. obb() writes the zip archive that the OBB methods open into the activity's OBB folder.
 */
package com.gartatec.f1.f1plugintool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class F1PluginToolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private F1PluginTool tool;

    @Before
    public void startAsUnity() throws Exception {
        ShadowEnvironment.addExternalDir(tmp.newFolder("sdcard").getPath());
        tool = Robolectric.buildActivity(F1PluginTool.class).setup().get();
        assertTrue(tool.Init());
    }

    /**
     * Writes main.1.com.evmeto.f1.obb afresh on each call, replacing any earlier archive. Each
     * entry holds its own name's bytes, so "assets/a.bytes" is 14 bytes long.
     */
    private void obb(String... entries) throws Exception {
        File obb = new File(tool.getObbDir(), "main.1.com.evmeto.f1.obb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes());
            }
        }
    }

    @Test
    public void fileExistLooksInsideTheObbOnceThereIsOne() throws Exception {
        // The first call finds no archive. The later ones show that an archive written afterwards
        // is picked up and that names are looked up under "assets/".
        assertFalse(tool.FileExist("a.bytes"));
        obb("assets/a.bytes");
        assertTrue(tool.FileExist("a.bytes"));
        assertFalse(tool.FileExist("b.bytes"));
    }

    @Test
    public void unZipObbExtractsTheListedFoldersOnce() throws Exception {
        // Only the config_dat and jit folders are expected out; the last name climbs out of the
        // target with "..".
        obb("assets/DataAndroid/config_dat/c.bin", "assets/DataAndroid/jit/j.bin", "assets/DataAndroid/other/o.bin",
                "assets/DataAndroid/DataAndroid/../../../evil.bin");
        File out = tmp.newFolder("out");
        tool.unZipObb(out.getPath());
        assertTrue(new File(out, "DataAndroid/config_dat/c.bin").isFile());
        assertFalse(new File(out, "DataAndroid/other/o.bin").exists());
        // With "assets/" dropped, the last entry resolves to
        // out/DataAndroid/DataAndroid/../../../evil.bin, which is out's parent folder, and nothing
        // may be written there.
        assertFalse(new File(out.getParentFile(), "evil.bin").exists());

        assertTrue(new File(out, "DataAndroid/jit/j.bin").delete());
        tool.unZipObb(out.getPath());
        // A second run into the same folder does not restore the deleted file, so extraction there
        // happens only once.
        assertFalse(new File(out, "DataAndroid/jit/j.bin").exists());

        File cut = tmp.newFolder("cut", "DataAndroid");
        File obb = new File(tool.getObbDir(), "main.1.com.evmeto.f1.obb");
        try (RandomAccessFile file = new RandomAccessFile(obb, "rw")) {
            // Halving the file cuts off the zip's central directory, which sits at its end, so the
            // archive can no longer be opened.
            file.setLength(obb.length() / 2);
        }
        // The failed run must not count as done: once a readable archive is written, the next run
        // into the same place extracts. DataAndroid exists from the start, so that folder alone
        // does not stop extraction.
        tool.unZipObb(cut.getParent());
        obb("assets/DataAndroid/config_dat/c.bin");
        tool.unZipObb(cut.getParent());
        assertTrue(new File(cut, "config_dat/c.bin").isFile());
    }

    @Test
    public void isRunningMatchesServicesThenProcesses() {
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.music", "com.music.PlayerService");
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "com.chat.app";
        ShadowActivityManager manager = shadowOf((ActivityManager) tool.getSystemService(Context.ACTIVITY_SERVICE));
        manager.setServices(Arrays.asList(service));
        manager.setProcesses(Arrays.asList(process));

        // With true only the exact name matches, so "PlayerService" alone fails. With false,
        // "PlayerService" matches com.music.PlayerService. Process names are checked too, as
        // com.chat.app shows.
        assertTrue(tool.IsRunning("com.music.PlayerService", true));
        assertTrue(tool.IsRunning("PlayerService", false));
        assertFalse(tool.IsRunning("PlayerService", true));
        assertTrue(tool.IsRunning("com.chat.app", true));
        assertFalse(tool.IsRunning("com.mail", false));
    }

    @Test
    public void callUnitySendsToTheObjectThatUnityFuncNamed() {
        assertSame(tool, UnityPlayer.currentActivity);
        // UnityFunc stores the object and method that later CallUnity messages go to; the message
        // shows in the log under tag Unity in the asserted form.
        tool.UnityFunc("GameRoot", "OnNative");
        tool.CallUnity("hi");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        assertEquals("UnitySendMessage(GameRoot, OnNative, hi)", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void installApkOpensTheInstallerOnlyForAFile() throws Exception {
        // A path with no file behind it starts nothing.
        tool.InstallApk(new File(tool.getFilesDir(), "none.apk").getPath());
        assertNull(shadowOf(tool).getNextStartedActivity());

        File apk = new File(tool.getFilesDir(), "game.apk");
        assertTrue(apk.createNewFile());
        tool.InstallApk(apk.getPath());
        Intent intent = shadowOf(tool).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The APK is handed out through the app's FileProvider authority. The flags are exactly
        // the read grant, with no other flag set.
        assertEquals("com.evmeto.f1.fileProvider", intent.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
    }

    @Test
    public void deviceFacts() {
        tool.setVibrator(300);
        assertEquals(300, shadowOf((Vibrator) tool.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4294967296 bytes; GetRomSpace gives back the total memory that
        // ActivityManager reports.
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) tool.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(4L << 30, tool.GetRomSpace());

        // the machine's own thermal zones decide the value: "Unknow" or degrees
        String temp = tool.GetCpuTemp();
        // Any other text makes parseFloat throw, so a non-numeric answer fails too.
        assertTrue(temp, temp.equals("Unknow") || Float.parseFloat(temp) >= 0);
    }

    /**
     * Drains every activity started for a result since the last drain.
     */
    private List<ShadowActivity.IntentForResult> started() {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(tool).getNextStartedActivityForResult()) != null; ) {
            started.add(next);
        }
        return started;
    }

    @Test
    public void choiceVideoAsksForStorageWhereNotGrantedAndOpensThePicker() {
        tool.ChoiceVideo();
        ShadowActivity.PermissionsRequest request = shadowOf(tool).getLastRequestedPermission();
        // With nothing granted, both storage permissions are requested with code 200. The picker
        // still starts with code 66, which is why every started screen is searched.
        assertEquals(200, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        boolean picker = false;
        for (ShadowActivity.IntentForResult started : started()) {
            picker |= started.requestCode == 66 && Intent.ACTION_PICK.equals(started.intent.getAction())
                    && MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(started.intent.getData());
        }
        assertTrue(picker);

        // Granting only WRITE_EXTERNAL_STORAGE is enough: no new request is made (the same object
        // comes back) and exactly one screen, the picker, starts.
        shadowOf(tool.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tool.ChoiceVideo();
        assertSame(request, shadowOf(tool).getLastRequestedPermission());
        List<ShadowActivity.IntentForResult> started = started();
        assertEquals(1, started.size());
        assertEquals(66, started.get(0).requestCode);
    }

    @Test
    public void refreshAlbumScansTheCameraFileOfANonEmptyName() {
        // An empty name sends no broadcast, while "clip.mp4" sends a media scan for a path ending
        // in /DCIM/Camera/clip.mp4.
        tool.refreshAlbum("any", "");
        List<Intent> broadcasts = shadowOf(tool.getApplication()).getBroadcastIntents();
        assertEquals(0, broadcasts.size());
        tool.refreshAlbum("any", "clip.mp4");
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertTrue(broadcasts.get(0).getData().getPath().endsWith("/DCIM/Camera/clip.mp4"));
    }

    @Test
    public void isExistsGivesThePathOfTheVideoWithThatName() {
        assertEquals("", tool.isExists("clip.mp4"));
        Uri clip = null;
        // Two videos are inserted so the lookup has to pick by name. clip keeps the URI of the
        // last one, clip.mp4, whose DATA column is the expected answer.
        for (String name : new String[] {"a.mp4", "clip.mp4"}) {
            ContentValues video = new ContentValues();
            video.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            video.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera/");
            clip = tool.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        }
        Cursor row = tool.getContentResolver().query(clip, new String[] {MediaStore.Video.Media.DATA}, null, null, null);
        assertTrue(row.moveToFirst());
        assertEquals(row.getString(0), tool.isExists("clip.mp4"));
        // The name must match in full: "clip" without its extension finds nothing.
        assertEquals("", tool.isExists("clip"));
    }

    @Test
    public void boardTextRoundTrip() {
        assertEquals("", tool.GetBoardText());
        tool.SetBoardText("code 42");
        assertEquals("code 42", tool.GetBoardText());
        ClipboardManager cm = (ClipboardManager) tool.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip holding a URI rather than text reads back as the empty string.
        cm.setPrimaryClip(ClipData.newRawUri(null, Uri.parse("content://media/external/video/media/1")));
        assertEquals("", tool.GetBoardText());
    }
}
