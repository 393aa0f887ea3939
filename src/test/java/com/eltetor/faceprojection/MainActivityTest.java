/*
 * Robolectric tests for choosing a face picture in MainActivity and projecting it in
 * MainActivity11. Each test clicks a button, answers the picker through choose, then builds
 * MainActivity11 from the intent MainActivity started. It checks the shown picture's width, the
 * rotation and fade, the camera's flash mode, preview and release, and the dialogs. Gallery
 * answers the media-store query with one fixed path so the gallery branch reads a real file.
 */
package com.eltetor.faceprojection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The gallery's media store: every picture lies at {@link #path}. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before the
         * query runs.
         */
        static String path;

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Built with the columns asked for, so MainActivity's getString(0) reads path whatever
            // uri was queried.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    private final MainActivity main;

    /**
     * JUnit builds a new instance for each test, so each gets its own MainActivity. CAMERA is
     * granted before the build, so onCreate requests nothing, which the permission test checks.
     */
    public MainActivityTest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a button of MainActivity, answers the picker it opens and returns what it sends on. */
    private Intent choose(int button, int resultCode, Intent result) {
        main.findViewById(button).performClick();
        // The first getNextStartedActivity takes the picker intent off the queue so receiveResult
        // can answer it with its request code. The second returns what onActivityResult started,
        // or null when it returned early.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), resultCode, result);
        return shadowOf(main).getNextStartedActivity();
    }

    private ActivityController<MainActivity11> projectPhoto() {
        // The camera branch reads this bitmap from the "data" extra and passes it on as PNG bytes;
        // its width of 4 tells it apart from the gallery's 5-wide picture in shownWidth.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        return Robolectric.buildActivity(MainActivity11.class, choose(R.id.camera, Activity.RESULT_OK, photo)).setup();
    }

    private static int shownWidth(Activity projection) {
        ImageView face = projection.findViewById(R.id.imageView1);
        return ((BitmapDrawable) face.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void pictureFromTheGalleryIsProjectedFromItsFilePath() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 5 by 2 PNG, so shownWidth can confirm the file at the path was decoded and shown.
            Bitmap.createBitmap(5, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = file.getPath();
        // Registers Gallery under the media store's authority, so the query on a uri under
        // EXTERNAL_CONTENT_URI reaches it.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        Intent chosen = choose(R.id.gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // 1 is FROM_GALLERY, the request code passed on as "from".
        assertEquals(1, chosen.getIntExtra("from", -1));
        assertEquals(file.getPath(), chosen.getStringExtra("url"));
        assertEquals(5, shownWidth(Robolectric.buildActivity(MainActivity11.class, chosen).setup().get()));
    }

    @Test
    public void cancelledPickStaysOnTheScreen() {
        // A cancelled result with null data makes onActivityResult return before starting
        // anything.
        assertNull(choose(R.id.camera, Activity.RESULT_CANCELED, null));
        assertFalse(main.isFinishing());
    }

    @Test
    public void cameraPermissionIsAskedForOnlyWhenNotHeld() {
        assertNull(shadowOf(main).getLastRequestedPermission());
        // Denying and then building a second activity makes its onCreate request CAMERA.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void projectionWithFlashLightsTorchShowsAdClosesWaitDialogAndReleasesCameraOnHomeAndBack() throws Exception {
        // With a flash reported, torch mode is expected; the photo test without this feature
        // expects it not set.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ActivityController<MainActivity11> screen = projectPhoto();
        MainActivity11 projection = screen.get();
        ImageView face = projection.findViewById(R.id.imageView1);
        assertEquals(-90, face.getRotation(), 0);
        assertTrue(shadowOf(face).getAnimations().get(0) instanceof AlphaAnimation);
        Camera camera = ReflectionHelpers.getField(projection, "mCamera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(projection.progress.isShowing());
        // Idling runs the ad load posted to the main looper, after which a dialog other than
        // progress is showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotEquals(projection.progress, ad);
        assertTrue(ad.isShowing());
        // Waits up to 80 rounds of 100 ms, about 8 seconds, idling the looper each round so posted
        // work that closes progress can run.
        for (int i = 0; i < 80 && projection.progress.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(projection.progress.isShowing());
        // A full pause-to-resume cycle must release the first camera and leave a new one in
        // mCamera, with torch mode set again.
        screen.pause().stop().restart().start().resume();
        assertTrue(shadowOf(camera).isReleased());
        camera = ReflectionHelpers.getField(projection, "mCamera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // Back finishes the activity and must release the camera taken on resume.
        projection.onBackPressed();
        assertTrue(projection.isFinishing());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void photoIsProjectedFromItsBytesWithoutFlashOnceThePreviewSurfaceExists() {
        MainActivity11 projection = projectPhoto().get();
        assertEquals(0, projection.getIntent().getIntExtra("from", -1));
        assertEquals(4, shownWidth(projection));
        Camera camera = ReflectionHelpers.getField(projection, "mCamera");
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // No surface has been created yet, so CameraPreview has not started the preview; calling
        // surfaceCreated by hand sets its surface flag and starts it.
        assertFalse(shadowOf(camera).isPreviewing());
        CameraPreview preview = projection.findViewById(R.id.main_camera_preview);
        preview.surfaceCreated(preview.getHolder());
        assertTrue(shadowOf(camera).isPreviewing());
        projection.onBackPressed();
        assertTrue(shadowOf(camera).isReleased());
    }
}
