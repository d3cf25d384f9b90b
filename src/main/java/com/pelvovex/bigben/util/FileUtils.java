/*
 * Static file helpers: recursive folder sizing with readable size text, a cache-size total, a
 * blocking multipart upload, recursive delete, folder move and a random int. getCacheSizeText
 * combines getFolderSize and formatFileSize; the other methods stand alone.
 */
package com.pelvovex.bigben.util;

import android.content.Context;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.pelvovex.bigben.SysApplication;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 文件工具：获取文件大小、上传文件
 */
public class FileUtils {
	
	
	/**
	 * A new Random is made per call; bound must be positive or nextInt throws
	 * IllegalArgumentException, and the result lies from 0 to bound - 1.
	 */
	public static int randomInt(int bound){
		return new Random().nextInt(bound);
	}
	
	
	/*
	 * 计算文件夹的大小
	 */
	public static long getFolderSize(File f) {
		// Returns 0 for null or a plain file; only a directory is summed, adding each subfolder's
		// own length() as well as its contents, recursively.
		long size = 0;
		if (f != null && f.isDirectory()) {
			File flist[] = f.listFiles();
			// null when the folder cannot be listed; it then adds nothing
			for (File cf : flist != null ? flist : new File[0]) {
				if (cf.isFile()) {
					size += cf.length();
				} else if (cf.isDirectory()) {
					size += (cf.length() + getFolderSize(cf));
				}
			}
		}
		return size;
	}
	
	public static String formatFileSize(long s) {
		String fileSizeString = "";
		// "#.00" always shows two decimals but no leading zero: 1536 gives "1.50KB", 0 gives
		// ".00B", and 1048575 stays in the KB branch but rounds to "1024.00KB".
		DecimalFormat df = new DecimalFormat("#.00");
		if (s < 1024) {
			fileSizeString = df.format((double) s) + "B";
		} else if (s < 1048576) {
			fileSizeString = df.format((double) s / 1024) + "KB";
		} else if (s < 1073741824) {
			fileSizeString = df.format((double) s / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) s / 1073741824) + "G";
		}
		return fileSizeString;
	}

	/**
	 * 计算缓存的大小
	 * @param context
	 * @return
	 */
	public static String getCacheSizeText(Context context) {
		long cacheSize = 0;
		cacheSize += FileUtils.getFolderSize(SysApplication.mImageLoader.getDiskCache()
				.getDirectory());
		File f = new File("/mnt/sdcard/bigben/teachers");
		cacheSize += getFolderSize(f);
		// A total of 0 skips formatFileSize, which would give ".00B", and reports "0KB" instead.
		return cacheSize > 0 ? formatFileSize(cacheSize) : "0KB";
	}
	
	/*
	 *  上传文件
	 */
	public static String uploadFile(String url, String filePath) {
	
		String respStr = null;
		File file = new File(filePath);
		HttpPost post = new HttpPost(url);
		HttpClient client = new DefaultHttpClient();
		MultipartEntity entity = new MultipartEntity();
		entity.addPart("file", new FileBody(file));
		try {
			post.setEntity(entity);
			HttpResponse resp = client.execute(post);
			
			// Only status 200 yields the body; any other status, or any exception, leaves null as
			// the result.
			if (resp.getStatusLine().getStatusCode() == 200) {
				respStr = EntityUtils.toString(resp.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The client is made per call and its connection manager is shut down on every path,
			// so no connection is reused.
			client.getConnectionManager().shutdown();
		}
		return respStr;
	}

	/**
	 * Deletes a file, or a folder with everything in it. A missing file is ignored.
	 */
	public static void deleteFile(File file) {
		// listFiles() returns null for a plain file or a missing path, which ends the recursion;
		// children go first because File.delete() fails on a non-empty folder, and its result is
		// ignored.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}

	/**
	 * Moves every file of the folder from into the folder to, creating it when needed, and
	 * removes the emptied folder.
	 */
	public static void moveDirectory(String from, String to) throws IOException {
		File source = new File(from);
		File target = new File(to);
		if (!target.isDirectory() && !target.mkdirs()) {
			throw new IOException("Cannot create " + to);
		}
		File[] children = source.listFiles();
		if (children != null) {
			for (File child : children) {
				// Stops at the first child that cannot be renamed, leaving the earlier children
				// already in the target.
				if (!child.renameTo(new File(target, child.getName()))) {
					throw new IOException("Cannot move " + child);
				}
			}
		}
		// Succeeds only when the source is empty; the return value is ignored.
		source.delete();
	}
}
