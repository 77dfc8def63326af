/*
 * Robolectric tests cover the image picker, the video picker, the image preview and the
 * login-to-register flow. FakeMedia is registered under the "media" authority and answers
 * media-store queries from two static path lists; setUp clears them and each test fills them. The
 * paths point to real files of chosen sizes under the app cache dir. Each picker is started from a
 * host DialogActivity, and the started intent is used to build the picker. The picker's result
 * intent is then fed back to the host with receiveResult, so the listener given to start sees the
 * outcome.
 */
package com.sy.am.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shenyang.student.high.school.classification.composition.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** Media store rows: images and videos by MEDIA_TYPE. */
    public static final class FakeMedia extends ContentProvider {
        /**
         * Static lists are shared by every FakeMedia instance and persist across tests, which is
         * why setUp clears them.
         */
        static final List<String> images = new ArrayList<>();
        static final List<String> videos = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The first selection argument picks the list: if it equals the video media type,
            // video rows are returned, otherwise image rows.
            boolean video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO).equals(args[0]);
            for (String path : video ? videos : images) {
                // MatrixCursor.addRow needs exactly one value per projected column, so these rows
                // fit a one-column image projection and a two-column video projection; 61000L is
                // the value the video test reads back as the duration.
                cursor.addRow(video ? new Object[]{path, 61000L} : new Object[]{path});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File dir;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        FakeMedia.images.clear();
        FakeMedia.videos.clear();
        // Binds the "media" authority in the shadow resolver, so queries the pickers make against
        // MediaStore URIs reach FakeMedia.
        ShadowContentResolver.registerProviderInternal("media", new FakeMedia());
    }

    /**
     * Creates the folder under the cache dir if needed, writes size zero bytes and returns the
     * path; the folder name becomes the album the picker groups the file under.
     */
    private String file(String folder, String name, int size) throws IOException {
        File file = new File(new File(dir, folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file.getPath();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static void idle() {
        // Advances the main looper by 1.1 s, so runnables posted with delays up to that length run
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Waits for the picker's scan on the shared executor and the refresh it posts. */
    private static void waitForScan(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 100 times, sleeping 50 ms real time and idling the looper each round, so the
        // background scan can finish and post its refresh.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
        // An exact 480x800 measure and layout creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static void check(RecyclerView list, int position, int checkId) {
        // The holder at position must already be laid out by waitForScan; the click goes to the
        // check icon inside it, not to the row.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(checkId).performClick();
        idle();
    }

    @Test
    public void imagePickerAsksPermissionListsImagesTakesCameraShotAndReturnsPaths() throws Exception {
        // Two images share folder "a" and one sits in "b", which is why the album map later holds
        // 2 entries for "a".
        String a1 = file("a", "1.jpg", 2048), a2 = file("a", "2.jpg", 2048), b1 = file("b", "1.jpg", 2048);
        // tiny.jpg sits between a1 and a2 in the media rows but is absent from the expected list,
        // so the 10-byte file must be dropped while the others keep their order.
        FakeMedia.images.addAll(Arrays.asList(a1, file("a", "tiny.jpg", 10), a2, b1));
        DialogActivity host = Robolectric.buildActivity(DialogActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // The method reference adds every returned path to chosen.
        ImageSelectActivity.ResultListener listener = chosen::addAll;

        // Without the storage permissions only a request is made.
        ImageSelectActivity.start(host, 2, listener);
        idle();
        // Without the permissions only the permission request is queued; the second poll being
        // null shows that no picker was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(host).getNextStartedActivity().getAction());
        assertNull(shadowOf(host).getNextStartedActivity());

        grantStorage();
        ImageSelectActivity.start(host, 2, listener);
        // The start intent is kept to route the picker's result back through receiveResult later.
        Intent start = shadowOf(host).getNextStartedActivity();
        assertEquals(2, start.getIntExtra("amount", 0));
        ImageSelectActivity picker = Robolectric.buildActivity(ImageSelectActivity.class, start).setup().get();
        // Three rows: the four media rows minus the tiny file.
        waitForScan(picker.recyclerView, 3);
        assertEquals(Arrays.asList(a1, a2, b1), picker.allImages);
        assertEquals(2, picker.albumMap.get("a").size());

        // Nothing chosen: the button takes a photo, and the shot is added to the selection.
        picker.floatingButton.performClick();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        String shot = file("b", "shot.jpg", 2048);
        // The camera result carries a File extra; the picker adds its path to the selection.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("file", new File(shot)));
        assertEquals(Arrays.asList(shot), picker.selectedPaths);
        // Cleared so that the check taps below start from an empty selection.
        picker.selectedPaths.clear();

        // Positions 0 and 2 are a1 and b1, following the order of allImages.
        check(picker.recyclerView, 0, R.id.iv_image_select_check);
        check(picker.recyclerView, 2, R.id.iv_image_select_check);
        // Over the limit of 2: refused.
        check(picker.recyclerView, 1, R.id.iv_image_select_check);
        assertEquals(Arrays.asList(a1, b1), picker.selectedPaths);
        picker.floatingButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Feeding the picker's result into the host is what calls the listener and fills chosen.
        shadowOf(host).receiveResult(start, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(Arrays.asList(a1, b1), chosen);
    }

    @Test
    public void previewPagesThroughTheGivenImages() {
        DialogActivity host = Robolectric.buildActivity(DialogActivity.class).setup().get();
        // Index 1 is zero-based, so the indicator reads "2/3".
        ImagePreviewActivity.start(host, Arrays.asList("/x/1.jpg", "/x/2.jpg", "/x/3.jpg"), 1);
        Intent start = shadowOf(host).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, start).setup().get();
        TextView indicator = preview.findViewById(R.id.tv_image_preview_indicator);
        assertEquals("2/3", indicator.getText().toString());
        preview.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        preview.recyclerView.layout(0, 0, 480, 800);
        // scrollToPosition only takes effect on the next layout pass, hence the second layout; the
        // idle lets the indicator update to "3/3".
        preview.recyclerView.scrollToPosition(2);
        preview.recyclerView.layout(0, 0, 480, 800);
        idle();
        assertEquals("3/3", indicator.getText().toString());
    }

    @Test
    public void videoPickerReturnsTheChosenVideo() throws Exception {
        String v1 = file("movies", "1.mp4", 4096), v2 = file("movies", "2.mp4", 4096);
        FakeMedia.videos.addAll(Arrays.asList(v1, v2));
        grantStorage();
        DialogActivity host = Robolectric.buildActivity(DialogActivity.class).setup().get();
        List<VideoSelectActivity.VideoItem> chosen = new ArrayList<>();
        // Only onSelected is expected here; onCancel is left empty.
        VideoSelectActivity.start(host, 1, new VideoSelectActivity.OnVideoSelectListener() {
            @Override public void onSelected(List<VideoSelectActivity.VideoItem> data) { chosen.addAll(data); }
            @Override public void onCancel() { }
        });
        Intent start = shadowOf(host).getNextStartedActivity();
        VideoSelectActivity picker = Robolectric.buildActivity(VideoSelectActivity.class, start).setup().get();
        // Both video rows must be listed before the check icons can be tapped.
        waitForScan(picker.recyclerView, 2);
        check(picker.recyclerView, 0, R.id.iv_video_select_check);
        // A single choice: the second one replaces the first.
        check(picker.recyclerView, 1, R.id.iv_video_select_check);
        picker.floatingButton.performClick();
        shadowOf(host).receiveResult(start, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, chosen.size());
        // v2 wins because the second tap replaced the first; the duration is the 61000L second
        // column FakeMedia returns for videos.
        assertEquals(v2, chosen.get(0).path);
        assertEquals(61000L, chosen.get(0).duration);
    }

    @Test
    public void registerReturnsPhoneAndPasswordAndLoginChecksThePhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A seven-digit phone number makes the commit start nothing.
        login.phoneInput.setText("1380000");
        login.commitView.performClick();
        assertNull(shadowOf(login).getNextStartedActivity());

        // The right-hand bar action opens the register screen; its intent is kept to return the
        // result later.
        login.onRightClick(null);
        Intent start = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, start).setup().get();
        register.phoneInput.setText("13800001111");
        ((TextView) register.findViewById(R.id.et_register_code)).setText("123456");
        register.passwordInput.setText("secret");
        // Mismatched passwords keep the register screen open.
        register.passwordAgainInput.setText("other");
        register.commitView.performClick();
        idle();
        assertTrue(!register.isFinishing());
        register.passwordAgainInput.setText("secret");
        register.commitView.performClick();
        idle();
        assertTrue(register.isFinishing());
        // Feeding the register result back must fill the phone and password fields, then start the
        // home screen and finish the login screen.
        shadowOf(login).receiveResult(start, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("13800001111", login.phoneInput.getText().toString());
        assertEquals("secret", login.passwordInput.getText().toString());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
