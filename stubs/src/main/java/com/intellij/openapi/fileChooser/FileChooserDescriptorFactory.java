// Stand-in for the IDE platform: ready-made file chooser descriptors.
package com.intellij.openapi.fileChooser;

/** Ready-made file chooser descriptors. */
public final class FileChooserDescriptorFactory {
  private FileChooserDescriptorFactory() {}

  /** Chooses one folder. */
  public static FileChooserDescriptor createSingleFolderDescriptor() {
    return new FileChooserDescriptor(false, true);
  }
}
