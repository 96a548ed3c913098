// Stand-in for the IDE platform: what a file chooser may choose.
package com.intellij.openapi.fileChooser;

/** What a file chooser may choose: files, folders or both. */
public final class FileChooserDescriptor {
  private final boolean chooseFiles;
  private final boolean chooseFolders;

  public FileChooserDescriptor(boolean chooseFiles, boolean chooseFolders) {
    this.chooseFiles = chooseFiles;
    this.chooseFolders = chooseFolders;
  }

  public boolean isChooseFiles() {
    return chooseFiles;
  }

  public boolean isChooseFolders() {
    return chooseFolders;
  }
}
