// Stand-in for the IDE platform: message icons and a modal input dialog.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/** Message icons and dialogs. */
public final class Messages {
  private Messages() {}

  public static Icon getQuestionIcon() {
    // This stub gives the Swing look-and-feel's question icon, unlike the platform, which supplies
    // its own question icon.
    return UIManager.getIcon("OptionPane.questionIcon");
  }

  /** A modal dialog that asks for one line of text, checked by a validator. */
  public static class InputDialog {
    private final JDialog dialog = new JDialog((JDialog) null, true);
    private final JTextComponent field;
    private final JButton okButton = new JButton("OK");
    private String inputString;

    /**
     * The project argument is ignored in this stub, so the dialog has no owner window, unlike the
     * platform, which uses the project to place the dialog over that project's frame.
     */
    public InputDialog(Project project, String message, String title, Icon icon, String initialValue,
        InputValidator validator) {
      dialog.setTitle(title);
      field = createTextFieldComponent();
      field.setText(initialValue);
      Component fieldPart = field.getParent() != null ? field.getParent() : field;
      JPanel center = new JPanel(new BorderLayout(0, 4));
      center.add(new JLabel(message), BorderLayout.NORTH);
      center.add(fieldPart, BorderLayout.CENTER);
      JButton cancelButton = new JButton("Cancel");
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(okButton);
      buttons.add(cancelButton);
      JPanel content = new JPanel(new BorderLayout(8, 8));
      content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
      content.add(new JLabel(icon), BorderLayout.WEST);
      content.add(center, BorderLayout.CENTER);
      content.add(buttons, BorderLayout.SOUTH);
      dialog.setContentPane(content);
      dialog.getRootPane().setDefaultButton(okButton);
      dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

      okButton.setEnabled(validator.checkInput(field.getText()));
      field.getDocument().addDocumentListener(new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
          changedUpdate(e);
        }

        public void removeUpdate(DocumentEvent e) {
          changedUpdate(e);
        }

        public void changedUpdate(DocumentEvent e) {
          okButton.setEnabled(validator.checkInput(field.getText()));
        }
      });
      okButton.addActionListener(e -> {
        if (validator.canClose(field.getText())) {
          inputString = field.getText();
          dialog.dispose();
        }
      });
      cancelButton.addActionListener(e -> dialog.dispose());
      dialog.pack();
      dialog.setLocationRelativeTo(null);
    }

    /** The component the text is typed into. */
    protected JTextComponent createTextFieldComponent() {
      return new JTextField(30);
    }

    /** Shows the dialog and waits until it is closed. */
    public void show() {
      dialog.setVisible(true);
    }

    /** The text accepted with OK, or null when the dialog was cancelled. */
    public String getInputString() {
      return inputString;
    }
  }
}
