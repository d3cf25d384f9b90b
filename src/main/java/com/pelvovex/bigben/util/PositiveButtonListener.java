/*
 * Dialog click handler that opens the system image picker through the picker's activity, so the
 * chosen image returns to that activity's onActivityResult with request code 2.
 */
package com.pelvovex.bigben.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 从相册选取：结果以请求码2返回
 */
class PositiveButtonListener implements DialogInterface.OnClickListener {
	final ImagePicker picker;

	PositiveButtonListener(ImagePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		picker.activity.startActivityForResult(intent, 2);
	}
}
