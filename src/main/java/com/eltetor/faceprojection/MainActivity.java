package com.eltetor.faceprojection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.ByteArrayOutputStream;

/**
 * Chooses the face picture: a photo from the camera app or a picture from the gallery, sent on to
 * MainActivity11. The request code is the "from" value MainActivity11 reads.
 */
public class MainActivity extends Activity {
    static final int FROM_CAMERA = 0, FROM_GALLERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The camera app refuses apps that declare CAMERA without holding it.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, 2);
        }
        findViewById(R.id.camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), FROM_CAMERA);
            }
        });
        findViewById(R.id.gallery).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), FROM_GALLERY);
            }
        });
    }

    /** A cancelled pick brings no data and leaves this screen as it is. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Intent show = new Intent(this, MainActivity11.class).putExtra("from", requestCode);
        if (requestCode == FROM_CAMERA) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, png);
            show.putExtra("bitmap", png.toByteArray());
        } else {
            String[] column = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), column, null, null, null);
            cursor.moveToFirst();
            show.putExtra("url", cursor.getString(0));
            cursor.close();
        }
        startActivity(show);
    }
}
