/*
 * Asks the user for a new project's name or folder, then opens or creates a project there. The
 * dialog's text field has a folder browse button, so either a typed name or a picked folder can be
 * used. A leading home-directory marker is expanded, and a relative entry is placed under the
 * platform's default projects directory. The nested validator enables OK only for non-empty text
 * that parses as a path.
 */
package com.intellij.database.ide.actions;

import com.intellij.database.ide.DataGripBundle;
import com.intellij.ide.impl.ProjectUtil;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.fileChooser.FileChooserDescriptorFactory;
import com.intellij.openapi.project.DumbAwareAction;
import com.intellij.openapi.ui.InputValidator;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.ui.TextFieldWithBrowseButton;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.wm.impl.welcomeScreen.NewWelcomeScreen;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.NotNull;

public class NewProjectAction extends DumbAwareAction {
  @Override
  public void actionPerformed(@NotNull AnActionEvent e) {
    Messages.InputDialog dialog = new Messages.InputDialog(
      e.getProject(),
      DataGripBundle.message("dialog.message.enter.new.project.name"),
      DataGripBundle.message("dialog.title.new.project"),
      Messages.getQuestionIcon(),
      "",
      new MyValidator()
    ) {
      @Override
      protected JTextComponent createTextFieldComponent() {
        TextFieldWithBrowseButton field = new TextFieldWithBrowseButton();
        // The null arguments leave the chooser without a title, description or project; the folder
        // descriptor limits picks to one directory.
        field.addBrowseFolderListener(null, null, null, FileChooserDescriptorFactory.createSingleFolderDescriptor());
        JTextField textField = field.getTextField();
        textField.setColumns(30);
        return textField;
      }
    };
    dialog.show();
    String name = dialog.getInputString();
    // Null means the dialog was cancelled, so nothing is created.
    if (name == null) return;
    Path path = Path.of(FileUtil.expandUserHome(name));
    if (!path.isAbsolute()) {
      // For example, "demo" becomes the projects directory plus "demo", while an absolute entry is
      // kept as it is.
      path = Paths.get(ProjectUtil.getProjectsPath()).resolve(path);
    }
    // The project is named after the last path element; a root, which has none, after itself.
    ProjectUtil.openOrCreateProject(String.valueOf(path.getFileName() != null ? path.getFileName() : path), path, null);
  }

  @Override
  public void update(@NotNull AnActionEvent e) {
    NewWelcomeScreen.updateNewProjectIconIfWelcomeScreen(e);
  }

  /**
   * Accepts any non-empty text the platform can parse as a path, so the OK button stays disabled
   * while the name is empty or unparsable.
   */
  private static class MyValidator implements InputValidator {
    @Override
    public boolean checkInput(String inputString) {
      try {
        // This only parses the text; the folder need not exist yet.
        Paths.get(inputString);
      } catch (InvalidPathException e) {
        return false;
      }
      // Empty text parses as an empty path, so it is rejected separately.
      return !inputString.isEmpty();
    }

    @Override
    public boolean canClose(String inputString) {
      // Closing applies the same rule, so OK cannot accept text that would fail to parse.
      return checkInput(inputString);
    }
  }
}
