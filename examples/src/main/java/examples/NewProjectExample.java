package examples;

import com.intellij.database.ide.actions.NewProjectAction;
import com.intellij.ide.impl.ProjectUtil;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.wm.impl.welcomeScreen.NewWelcomeScreen;

/**
 * Does the host's part for the New Project action: fires it from the welcome screen.
 */
public final class NewProjectExample {
  public static void main(String[] args) {
    NewProjectAction action = new NewProjectAction();
    // No project is open, as on the welcome screen.
    AnActionEvent event = new AnActionEvent(null, NewWelcomeScreen.WELCOME_SCREEN_PLACE);
    // update runs before actionPerformed, in the order the host calls them.
    action.update(event);
    System.out.println("Icon set: " + (event.getPresentation().getIcon() != null));
    System.out.println("Projects folder: " + ProjectUtil.getProjectsPath());
    action.actionPerformed(event);
    // Ends the JVM even while windows the action opened are still around.
    System.exit(0);
  }
}
