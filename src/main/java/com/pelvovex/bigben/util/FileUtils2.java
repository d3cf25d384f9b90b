package com.pelvovex.bigben.util;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具：删除文件或文件夹、移动文件夹
 */
public class FileUtils2 {

	/**
	 * Deletes a file, or a folder with everything in it. A missing file is ignored.
	 */
	public static void deleteFile(File file) {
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
				if (!child.renameTo(new File(target, child.getName()))) {
					throw new IOException("Cannot move " + child);
				}
			}
		}
		source.delete();
	}
}
