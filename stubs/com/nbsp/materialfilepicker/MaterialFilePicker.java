// Stand-in for com.nbsp.materialfilepicker.MaterialFilePicker (nbsp Material File Picker): starts
// FilePickerActivity for a result; the chosen path comes back under FilePickerActivity.RESULT_FILE_PATH.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;
    private boolean hiddenFiles;
    private String title;

    public MaterialFilePicker withActivity(Activity activity) { this.activity = activity; return this; }
    public MaterialFilePicker withRequestCode(int requestCode) { this.requestCode = requestCode; return this; }
    public MaterialFilePicker withHiddenFiles(boolean show) { hiddenFiles = show; return this; }
    public MaterialFilePicker withTitle(String title) { this.title = title; return this; }

    public void start() {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.ARG_HIDDEN, hiddenFiles)
                .putExtra(FilePickerActivity.ARG_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
