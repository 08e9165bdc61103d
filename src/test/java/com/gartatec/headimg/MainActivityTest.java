/*
 * Checks MainActivity's COS upload, download and delete against storage kept as files under a
 * temporary cos folder. Each test first points cos.dir there, writes a three-byte head.png and
 * sets up an F1PluginTool activity. unityHeard() runs the main looper so the posted answers reach
 * the Unity log before it is read.
 */
package com.gartatec.headimg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartatec.f1.f1plugintool.F1PluginTool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final MainActivity headImg = new MainActivity();
    private File cos;
    private File head;

    @Before
    public void startAsUnity() throws Exception {
        cos = tmp.newFolder("cos");
        // Set before any service object is built, since that is when the storage folder is read.
        System.setProperty("cos.dir", cos.getPath());
        head = tmp.newFile("head.png");
        Files.write(head.toPath(), new byte[] {1, 2, 3});
        Robolectric.buildActivity(F1PluginTool.class).setup();
    }

    /** What Unity heard last, once the main looper has run the SDK's answers. */
    private String unityHeard() {
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void uploadDownloadDelete() throws Exception {
        headImg.InitCosXml("ap-guangzhou", "id", "key", "1250000000");
        headImg.Upload("heads", "u1.png", head.getPath());
        String heard = unityHeard();
        // 3 bytes is head.png's size; the text after the byte count is left unchecked.
        assertTrue(heard, heard.startsWith("UnitySendMessage((sdk_callback), HeadImageUploadCallback, uploaded heads/u1.png, 3 bytes"));
        File object = new File(cos, "heads/u1.png");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(object.toPath()));

        File dir = tmp.newFolder("dl");
        headImg.Download("heads", "u1.png", dir.getPath(), "mine.png");
        // The download answer is the saved file's name.
        assertEquals("UnitySendMessage((sdk_callback), HeadImageDownloadCallback, mine.png)", unityHeard());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(dir, "mine.png").toPath()));

        headImg.DeleteObject("heads", "u1.png");
        // Called for its looper run, so the posted delete has happened before the check.
        unityHeard();
        assertFalse(object.exists());
    }

    @Test
    public void failuresGiveUnityAnEmptyAnswer() throws Exception {
        // Before InitCosXml, an upload sends nothing to Unity at all.
        headImg.Upload("heads", "u1.png", head.getPath());
        assertNull(unityHeard());

        headImg.InitCosXml("ap-guangzhou", "id", "key", "1250000000");
        // A missing local file and a missing object both give Unity an empty answer rather than an
        // error text.
        headImg.Upload("heads", "u1.png", new File(tmp.getRoot(), "none.png").getPath());
        assertEquals("UnitySendMessage((sdk_callback), HeadImageUploadCallback, )", unityHeard());
        headImg.Download("heads", "none.png", tmp.getRoot().getPath(), "got.png");
        assertEquals("UnitySendMessage((sdk_callback), HeadImageDownloadCallback, )", unityHeard());
    }
}
