/*
 * Static helpers for app files: they build paths under the app cache directory or the public
 * Downloads folder, measure and delete directory trees, decode and save bitmaps, and extract zip
 * archives. Most path helpers read the application context from BasicConfig.INSTANCE, so it has to
 * be available when they run. deleteDir and getDirSize recurse through subfolders, while
 * profileExternalFiles walks its tree with an explicit stack. unzip checks each entry's resolved
 * path against the destination before it writes anything for that entry.
 */
package com.minevo.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileManager {

	/**
	 * Any exception is swallowed and the boolean from deleteDir is dropped, so the caller gets no
	 * signal that the cache was only partly cleared.
	 */
	public static void deleteCache(Context context) {
		try {
			deleteDir(context.getCacheDir());
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes depth first because File.delete removes only empty directories. The first child that
	 * fails makes it return false at once, leaving the remaining children and the directory in
	 * place. Null, or a path that is neither a directory nor a file (for example a missing one),
	 * returns false.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	/**
	 * Only builds the path; neither the agorasdk folder nor the log file is created here.
	 */
	public static File getAgoraSDKLogPath() {
		Context appContext = BasicConfig.INSTANCE.getAppContext();
		return new File(appContext.getCacheDir().getAbsoluteFile() + File.separator + "agorasdk" + File.separator + "agorasdk.log");
	}

	/**
	 * Opens the content URI read-only and decodes the image at full size. The descriptor is closed
	 * only after decoding, because decoding reads through it. If the URI can't be opened, null is
	 * returned after the stack trace is printed.
	 */
	public static Bitmap getBitmapFormUri(Context context, Uri uri) {
		//读取uri所在的图片
		try {
			ParcelFileDescriptor parcelFileDescriptor =
					context.getContentResolver().openFileDescriptor(uri, "r", null);
			FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
			Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
			parcelFileDescriptor.close();
			return bitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns bytes summed over every regular file below dir, recursing into subdirectories;
	 * directory entries add nothing themselves.
	 */
	public static long getDirSize(File dir) {
		long size = 0;
		File[] fileList = dir.listFiles();
		for (File aFileList : fileList) {
			if (aFileList != null && aFileList.isDirectory()) {
				size += getDirSize(aFileList);
			} else if (aFileList != null && aFileList.isFile()) {
				size += aFileList.length();
			}
		}
		return size;
	}

	/**
	 * The stamp becomes the whole base name, so a stamp of 42 gives Downloads/42.jpg; the file is
	 * not created.
	 */
	public static File getDownloadFolderImageOutputFile(String timeStamp) {
		File downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		return new File(downloadPath.getAbsoluteFile() + File.separator + timeStamp + ".jpg");
	}

	public static File getDownloadFolderOutputFile(String timeStamp) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		return new File(dir.getAbsoluteFile() + File.separator + timeStamp + ".log");
	}

	/**
	 * An empty stamp gives cache/temp.jpg, so every call returns the same path and a later write
	 * overwrites an earlier one.
	 */
	public static File getTempImageInputFile() {
		return getTempImageInputFile("");
	}

	public static File getTempImageInputFile(String timeStamp) {
		return new File(BasicConfig.INSTANCE.getAppContext().getCacheDir().getAbsoluteFile() + File.separator + "temp" + timeStamp + ".jpg");
	}

	public static File getTempInputFile(String timeStamp) {
		return new File(BasicConfig.INSTANCE.getAppContext().getCacheDir().getAbsoluteFile() + File.separator + "temp" + timeStamp + ".log");
	}


	/**
	 * mkdir makes only the one temp_img level, which is enough because the cache directory already
	 * exists. The returned file itself is not created.
	 */
	public static File getTempSendImgFile(String imgFileName) {
		BasicConfig instance = BasicConfig.INSTANCE;
		File file = new File(instance.getAppContext().getCacheDir().getAbsoluteFile() + File.separator + "temp_img");
		if (!file.exists()) {
			file.mkdir();
		}
		return new File(instance.getAppContext().getCacheDir().getAbsoluteFile() + File.separator + "temp_img/" + imgFileName);
	}

	public static File getTempVoiceFile() {
		return new File(BasicConfig.INSTANCE.getAppContext().getCacheDir().getAbsoluteFile() + File.separator + "voice");
	}

	/**
	 * Uses the list as a stack, popping the last element, so the tree is visited depth first; each
	 * file's length is read and the value is discarded.
	 */
	public static void profileExternalFiles() {
		Context appContext = BasicConfig.INSTANCE.getAppContext();
		File externalFilesRootDir = appContext.getExternalFilesDir("");
		List<File> filesToScan = new ArrayList<>();
		filesToScan.add(externalFilesRootDir);
		while (!filesToScan.isEmpty()) {
			File aFilesToScan = filesToScan.remove(filesToScan.size() - 1);
			if (aFilesToScan.isDirectory()) {
				Collections.addAll(filesToScan, aFilesToScan.listFiles());
				continue;
			}
			aFilesToScan.length();
		}
	}

	/**
	 * The unit index is floor(log base 1024 of size). For example, 1536 gives
	 * log10(1536)/log10(1024) ≈ 1.06, which is 1, and 1536/1024 = 1.5, giving "1.5 kB". The
	 * pattern keeps at most one decimal and groups thousands. Zero or negative input gives "0"
	 * with no unit.
	 */
	public static String readableFileSize(long size) {
		if (size <= 0) return "0";
		final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

	/**
	 * Overwrites finalFile with a quality-100 JPEG and returns the same File. Any exception
	 * returns null instead, and try-with-resources closes the stream either way.
	 */
	public static File saveBitmap2SelfDirectroy(Bitmap bmp, File finalFile) {
		try (FileOutputStream out = new FileOutputStream(finalFile)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			return finalFile;
		} catch (Exception e) {
			return null;
		}
	}

	//解压文件
	public static void unzip(File file, File destDirectory, boolean delete) throws IOException {
		// Extracts every entry beneath destDirectory. The finally block closes the archive even
		// when an entry is rejected or a write fails, and entries already written stay on disk.
		ZipInputStream zipInputStream =
				new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			ZipEntry entry;
			String entryName;
			byte[] buffer = new byte[8192];
			int size;
			// Canonical form resolves "." and ".." segments and symbolic links, so the containment
			// test below compares real locations.
			String destPath = destDirectory.getCanonicalPath();
			while ((entry = zipInputStream.getNextEntry()) != null) {
				entryName = entry.getName();
				// 防止条目路径跳出目标目录
				String entryPath = new File(destDirectory, entryName).getCanonicalPath();
				// For example, with destination /data/x the entry "../y" resolves to /data/y and
				// fails both tests, so extraction stops with an IOException. The separator suffix
				// stops a sibling such as /data/xy from passing as inside /data/x.
				if (!entryPath.equals(destPath) && !entryPath.startsWith(destPath + File.separator)) {
					throw new IOException("Illegal zip entry: " + entryName);
				}
				File fc;
				if (entry.isDirectory()) {
					fc = new File(destDirectory, entryName);
				} else {
					// For a file entry, its parent folder is ensured, because an archive may list
					// files without separate directory entries.
					fc = new File(destDirectory, entryName).getParentFile();
				}
				// isDirectory is tested first so that an existing folder passes; mkdirs returning
				// false then means the folder could not be made.
				boolean r = fc.isDirectory() || fc.mkdirs();
				if (!r) throw new FileNotFoundException("Failed to ensure directory: " + fc.getAbsolutePath());
				if (entry.isDirectory()) continue;
				try (FileOutputStream out = new FileOutputStream(new File(destDirectory, entryName))) {
					// read returns -1 at the end of the current entry, not of the archive;
					// getNextEntry moves on to the next entry.
					while ((size = zipInputStream.read(buffer)) != -1) {

						out.write(buffer, 0, size);
					}
				}
			}
		} finally {
			zipInputStream.close();
		}
		// Reached only after the whole archive has been extracted; an exception skips both the
		// timestamp and the deletion.
		destDirectory.setLastModified(System.currentTimeMillis());
		// The source archive is removed only when delete is true and extraction has succeeded.
		if (delete) file.delete();
	}
}
