/*
 * Tests the new-project action by running it while a background thread acts as the user: it polls
 * the open windows, types into the dialog's text field, records whether OK is enabled and clicks a
 * named button. setUp points the projects path property and user.home at fresh temporary folders,
 * so each test can check exactly which folders the action made. The tests cover a plain name, a ~
 * path and an absolute path, cancelled and invalid input, and the icon set by update.
 */
package com.intellij.database.ide.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.intellij.ide.impl.ProjectUtil;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.wm.impl.welcomeScreen.NewWelcomeScreen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

public class NewProjectActionTest {
  @Rule
  public Timeout timeout = Timeout.seconds(60);
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();
  private Path projects;
  private Path home;
  /**
   * One-element array so the polling lambda can write it; after each create call it holds the OK
   * button's state for the text typed in that call.
   */
  private final boolean[] okEnabled = new boolean[1];

  @Before
  public void setUp() throws Exception {
    projects = temp.newFolder("projects").toPath();
    home = temp.newFolder("home").toPath();
    System.setProperty(ProjectUtil.PROJECTS_PATH_PROPERTY, projects.toString());
    System.setProperty("user.home", home.toString());
  }

  /** Runs the action while a user types the text into its dialog and presses the button. */
  private void create(String text, String button) {
    // Array so the lambdas can set it; it ends the polling loop and keeps a second showing window
    // from also being answered.
    boolean[] answered = {false};
    Thread user = new Thread(() -> {
      try {
        while (!answered[0]) {
          Thread.sleep(20);
          // Runs the window search on the event dispatch thread, where Swing components must be
          // read and changed.
          SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
              // Only a showing window that holds a text field counts as the dialog; the first
              // field found gets the text.
              JTextField field = window.isShowing() ? find(window, JTextField.class, null) : null;
              if (field != null && !answered[0]) {
                field.setText(text);
                // Read after the text is set and before the click, so the tests can check how the
                // dialog judged the typed input.
                okEnabled[0] = find(window, AbstractButton.class, "OK").isEnabled();
                answered[0] = true;
                find(window, AbstractButton.class, button).doClick();
              }
            }
          });
        }
      } catch (Exception e) {
        // This ends only the user thread; JUnit does not see it as a test failure.
        throw new RuntimeException(e);
      }
    });
    user.start();
    new NewProjectAction().actionPerformed(new AnActionEvent(null, NewWelcomeScreen.WELCOME_SCREEN_PLACE));
  }

  /**
   * Depth-first search through nested containers that returns the first match or null; a non-null
   * text casts the match to AbstractButton, so it suits only button lookups.
   */
  private static <T extends Component> T find(Container container, Class<T> type, String text) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
        return type.cast(child);
      }
      if (child instanceof Container) {
        T found = find((Container) child, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void typedNameOrPathBecomesProjectFolder() {
    create("demo", "OK");
    assertTrue(Files.exists(projects.resolve("demo").resolve(ProjectUtil.PROJECT_MARKER)));
    // The tilde is expected to resolve against the redirected user.home, not the projects folder.
    create("~/mine", "OK");
    assertTrue(Files.isDirectory(home.resolve("mine")));
    Path absolute = temp.getRoot().toPath().resolve("elsewhere/abs");
    create(absolute.toString(), "OK");
    assertTrue(Files.isDirectory(absolute));
  }

  @Test
  public void cancelOrInvalidPathCreatesNothing() {
    create("cancelled", "Cancel");
    // A valid name leaves OK enabled; the NUL character and the empty text below must disable it.
    assertTrue(okEnabled[0]);
    create("bad\0name", "Cancel");
    assertFalse(okEnabled[0]);
    create("", "Cancel");
    assertFalse(okEnabled[0]);
    // An empty projects folder shows that none of the three cancelled inputs created anything.
    assertEquals(0, new File(projects.toString()).list().length);
  }

  @Test
  public void updateSetsIconOnWelcomeScreenOnly() {
    AnActionEvent welcome = new AnActionEvent(null, NewWelcomeScreen.WELCOME_SCREEN_PLACE);
    new NewProjectAction().update(welcome);
    assertNotNull(welcome.getPresentation().getIcon());
    // Any place other than the welcome screen must leave the icon unset.
    AnActionEvent other = new AnActionEvent(null, "MainMenu");
    new NewProjectAction().update(other);
    assertNull(other.getPresentation().getIcon());
  }
}
