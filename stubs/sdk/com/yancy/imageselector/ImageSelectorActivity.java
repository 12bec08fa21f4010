/*
 * Stand-in for the image selector library's picker screen, built in code: it lists the pictures
 * on the device (MediaStore, plus the app's and the public Pictures folders and the config's
 * filePath folder), newest first, with thumbnails drawn by the config's ImageLoader. Tapping a row
 * ticks it (one row in single choice, up to the maximum otherwise); "确定" returns the ticked
 * paths with RESULT_OK under EXTRA_RESULT ("select_result"). Back returns RESULT_CANCELED.
 * The list is android.R.id.list and the confirm button android.R.id.button1.
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_RESULT = "select_result";

    private ImageConfig config;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ImageSelector.current != null ? ImageSelector.current : new ImageConfig.Builder(null).build();
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(config.getSteepToolBarColor());
        }
        images.addAll(findImages());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.getTitleBgColor());
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        title = new TextView(this);
        title.setTextColor(config.getTitleTextColor());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button submit = new Button(this);
        submit.setId(android.R.id.button1);
        submit.setText("确定");
        submit.setTextColor(config.getTitleSubmitTextColor());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        bar.addView(submit);
        root.addView(bar);

        // The real picker lays the pictures out as a grid of thumbnails. Here they form a
        // one-column list, each row a thumbnail and a checkbox labelled with the file name.
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ImageAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(images.get(position));
            }
        });
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        list.setEmptyView(empty);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        updateTitle();
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (!config.isMutiSelect()) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= config.getMaxSize()) {
            Toast.makeText(this, "最多选择" + config.getMaxSize() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void submit() {
        if (selected.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateTitle() {
        title.setText("选择图片 " + selected.size() + "/" + config.getMaxSize());
    }

    private List<String> findImages() {
        Set<String> found = new LinkedHashSet<>();
        Cursor c = null;
        try {
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).isFile()) {
                    found.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No media provider or no permission to read it: the folders below remain.
        } finally {
            if (c != null) {
                c.close();
            }
        }
        List<File> files = new ArrayList<>();
        collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES), files, 3);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 3);
        if (config.getFilePath() != null) {
            collect(new File(Environment.getExternalStorageDirectory(), config.getFilePath()), files, 3);
        }
        File[] sorted = files.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File f : sorted) {
            found.add(f.getAbsolutePath());
        }
        return new ArrayList<>(found);
    }

    private static void collect(File dir, List<File> out, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                if (depth > 1) {
                    collect(f, out, depth - 1);
                }
            } else if (isImage(f.getName()) && !out.contains(f)) {
                out.add(f);
            }
        }
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".gif")
                || n.endsWith(".webp") || n.endsWith(".bmp");
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public String getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(ImageSelectorActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = dp(8);
                row.setPadding(pad, pad, pad, pad);
                ImageView thumb = new ImageView(ImageSelectorActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
                CheckBox check = new CheckBox(ImageSelectorActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                row.addView(check, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            String path = images.get(position);
            ImageView thumb = (ImageView) row.getChildAt(0);
            CheckBox check = (CheckBox) row.getChildAt(1);
            check.setText(new File(path).getName());
            check.setChecked(selected.contains(path));
            if (config.getImageLoader() != null) {
                config.getImageLoader().displayImage(ImageSelectorActivity.this, path, thumb);
            }
            return row;
        }
    }
}
