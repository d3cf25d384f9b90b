/*
 * Dialog click handler that starts the system camera for ImagePicker's activity. The which
 * argument is ignored, so the handler acts the same for any button it is attached to.
 */
package com.pelvovex.bigben.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 拍照：照片写入ImagePicker.photoFile，结果以请求码1返回
 */
class NegativeButtonListener implements DialogInterface.OnClickListener {
	final ImagePicker picker;

	NegativeButtonListener(ImagePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// photoFile is static and read at click time, so it must already be set when the button is
		// pressed.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ImagePicker.photoFile));
		picker.activity.startActivityForResult(intent, 1);
	}
}
