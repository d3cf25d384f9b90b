package com.pelvovex.bigben.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：保存裁剪后的头像
 */
public class BitmapUtils {

	/**
	 * Writes the bitmap as a PNG under external storage's bigben/avatar folder and returns the
	 * file's path, or null when it cannot be written.
	 */
	public static String saveBitmap(Bitmap bitmap) {
		File dir = new File(Environment.getExternalStorageDirectory(), "bigben/avatar");
		dir.mkdirs();
		File file = new File(dir, "avatar_" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
