// Stand-in for com.nbsp.materialfilepicker.ui.FilePickerActivity (nbsp Material File Picker): browses the
// folders of the external storage; a tapped file ends it with RESULT_OK and its path in RESULT_FILE_PATH.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerActivity extends Activity {
    public static final String RESULT_FILE_PATH = "result_file_path";
    public static final String ARG_HIDDEN = "arg_filter_hidden", ARG_TITLE = "arg_title";
    private final File root = Environment.getExternalStorageDirectory();
    private File dir;
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView header;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(ARG_TITLE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = files.get(position);
            if (f.isDirectory()) {
                show(f);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, f.getPath()));
                finish();
            }
        });
        layout.addView(header);
        layout.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(layout);
        show(root);
    }

    private void show(File folder) {
        dir = folder;
        header.setText(title == null ? folder.getPath() : title + "\n" + folder.getPath());
        boolean hidden = getIntent().getBooleanExtra(ARG_HIDDEN, false);
        File[] found = folder.listFiles();
        files.clear();
        if (found != null) {
            Arrays.sort(found, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : found) if (hidden || !f.isHidden()) files.add(f);
        }
        adapter.clear();
        for (File f : files) adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
    }

    @Override
    public void onBackPressed() {
        if (dir != null && !dir.equals(root) && dir.getParentFile() != null) {
            show(dir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
