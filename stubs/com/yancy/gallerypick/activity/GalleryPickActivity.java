// Stand-in for GalleryPick's picker screen (com.yancy.gallerypick.activity.GalleryPickActivity). Gallery: lists
// the pictures in <external storage>/<filePath> and the public Pictures folder; a tap picks one (single
// select) or ticks it (multi select, up to maxSize, then "确定"). Camera: asks the system camera for a photo
// into <external storage>/<filePath>. The paths go to the IHandlerCallBack's onSuccess, then onFinish; back
// gives onCancel, onFinish. No cropping.
package com.yancy.gallerypick.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.widget.GalleryImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryPickActivity extends Activity {

    public static final String EXTRA_CAMERA = "gallerypick.camera";
    private static final int REQUEST_CAMERA = 1;

    private GalleryConfig config;
    private final List<String> paths = new ArrayList<>();
    private final List<String> chosen = new ArrayList<>();
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = GalleryPick.getInstance().getGalleryConfig();
        File dir = new File(Environment.getExternalStorageDirectory(), config.getFilePath());
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            dir.mkdirs();
            cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CAMERA);
            return;
        }
        // Only these two folders are listed, while GalleryPick reads every image the device's
        // MediaStore knows of.
        addPictures(dir);
        addPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        for (String path : config.getPathList()) {
            if (paths.contains(path)) {
                chosen.add(path);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                GalleryImageView thumb = new GalleryImageView(getContext());
                int size = (int) (64 * getResources().getDisplayMetrics().density);
                row.addView(thumb, new LinearLayout.LayoutParams(size, size));
                CheckedTextView name = (CheckedTextView) super.getView(position, null, row);
                name.setText(new File(paths.get(position)).getName());
                name.setChecked(chosen.contains(paths.get(position)));
                row.addView(name, new LinearLayout.LayoutParams(0, size, 1));
                config.getImageLoader().displayImage(GalleryPickActivity.this, getContext(), paths.get(position),
                        thumb, size, size);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (!config.isMultiSelect()) {
                    chosen.clear();
                    chosen.add(path);
                    finishWith(chosen);
                } else if (chosen.contains(path)) {
                    chosen.remove(path);
                } else if (chosen.size() < config.getMaxSize()) {
                    chosen.add(path);
                }
                ((ArrayAdapter) list.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(chosen);
            }
        });
        root.addView(confirm);
        setContentView(root);
    }

    private void addPictures(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"))) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    private void finishWith(List<String> result) {
        if (result.isEmpty()) {
            config.getIHandlerCallBack().onCancel();
        } else {
            config.getIHandlerCallBack().onSuccess(new ArrayList<>(result));
        }
        config.getIHandlerCallBack().onFinish();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> result = new ArrayList<>();
        if (resultCode == RESULT_OK && cameraFile.isFile()) {
            result.add(cameraFile.getAbsolutePath());
        }
        finishWith(result);
    }

    @Override
    public void onBackPressed() {
        config.getIHandlerCallBack().onCancel();
        config.getIHandlerCallBack().onFinish();
        finish();
    }
}
