/*
 * Finds the package name of an APK file on disk. It first asks the PackageManager to parse the
 * archive. If that yields nothing or throws, it opens the file as a zip, parses
 * AndroidManifest.xml with ManifestParser and reads the package attribute of the first child node.
 * Every failure is caught, so the result is null when both routes fail.
 */
package com.tencent.turingfd.sdk.pri_mini;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.w3c.dom.Node;

import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkUtils {

    public static String getApkPackageName(Context context, String apkPath) {
        InputStream inputStream = null;
        String packageName = null;

        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            if (packageManager != null) {
                // Flags 0 requests no extra info. A null PackageInfo leaves packageName null,
                // which sends the method to the zip route.
                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, 0);
                if (packageInfo != null) {
                    packageName = packageInfo.packageName;
                }
            }
        } catch (Throwable ignored) {
        }

        if (packageName != null) {
            return packageName;
        }

        // Fall back to reading the package attribute from the archive's manifest
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            String entryName = "AndroidManifest.xml";
            ZipEntry entry = zipFile.getEntry(entryName);
            // A missing manifest entry makes getEntry return null, and getInputStream then throws;
            // the catch leaves packageName null.
            inputStream = zipFile.getInputStream(entry);
            ManifestParser parser = new ManifestParser();
            Node manifest = parser.parse(inputStream);
            Node rootNode = manifest.getChildNodes().item(0);
            // If the first child has no package attribute, getNamedItem returns null and the next
            // line throws, which again ends in null.
            Node packageNode = rootNode.getAttributes().getNamedItem("package");
            packageName = packageNode.getNodeValue();
        } catch (Throwable ignored) {
        }
        finally {
            Aquila.closeQuietly(inputStream);
            try {
                // On SDK 19 and above the zip goes to Aquila.closeQuietly. Below that, close() is
                // called directly, and any throw from it, including when zipFile is still null
                // because opening failed, is caught here.
                if (AndroidVersion.getSdkInt() >= 19) {
                    Aquila.closeQuietly(zipFile);
                } else {
                    zipFile.close();
                }
            } catch (Throwable ignored) {
            }
        }

        return packageName;
    }
}
