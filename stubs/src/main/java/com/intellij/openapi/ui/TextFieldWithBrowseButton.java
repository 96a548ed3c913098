// Stand-in for the IDE platform: a text field with a browse button.
package com.intellij.openapi.ui;

import com.intellij.openapi.fileChooser.FileChooserDescriptor;
import com.intellij.openapi.project.Project;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** A text field with a browse button beside it. */
public class TextFieldWithBrowseButton extends JPanel {
  private final JTextField textField = new JTextField();
  private final JButton button = new JButton("...");

  public TextFieldWithBrowseButton() {
    super(new BorderLayout());
    add(textField, BorderLayout.CENTER);
    add(button, BorderLayout.EAST);
  }

  public JTextField getTextField() {
    return textField;
  }

  /** Makes the button open a chooser for the descriptor; the chosen path is written into the field. */
  public void addBrowseFolderListener(String title, String description, Project project,
      FileChooserDescriptor descriptor) {
    // This stub ignores description and project, which the platform passes to its file chooser.
    button.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser(textField.getText());
      chooser.setDialogTitle(title);
      chooser.setFileSelectionMode(!descriptor.isChooseFiles() ? JFileChooser.DIRECTORIES_ONLY
          : descriptor.isChooseFolders() ? JFileChooser.FILES_AND_DIRECTORIES : JFileChooser.FILES_ONLY);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
        textField.setText(chooser.getSelectedFile().getPath());
      }
    });
  }
}
