// Stand-in for the IDE platform: file name helpers.
package com.intellij.openapi.util.io;

/** File name helpers. */
public final class FileUtil {
  private FileUtil() {}

  /** Replaces a leading {@code ~} with the user's home folder. */
  public static String expandUserHome(String path) {
    if (path.equals("~") || path.startsWith("~/") || path.startsWith("~\\")) {
      return System.getProperty("user.home") + path.substring(1);
    }
    return path;
  }
}
