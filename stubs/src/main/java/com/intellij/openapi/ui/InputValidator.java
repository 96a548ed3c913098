// Stand-in for the IDE platform: checks the text of an input dialog.
package com.intellij.openapi.ui;

/** Checks the text of an input dialog. */
public interface InputValidator {
  /** Whether OK may be pressed for this text. */
  boolean checkInput(String inputString);

  /** Whether the dialog may close with this text. */
  boolean canClose(String inputString);
}
