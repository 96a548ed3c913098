// Stand-in for the IDE platform: the welcome screen's part in updating actions.
package com.intellij.openapi.wm.impl.welcomeScreen;

import com.intellij.openapi.actionSystem.AnActionEvent;

import javax.swing.UIManager;

/** The welcome screen: the place its actions are fired from. */
public final class NewWelcomeScreen {
  /** The place of events fired from the welcome screen. */
  public static final String WELCOME_SCREEN_PLACE = "WelcomeScreen";

  private NewWelcomeScreen() {}

  /** Gives the action the new-project icon when the event comes from the welcome screen. */
  public static void updateNewProjectIconIfWelcomeScreen(AnActionEvent e) {
    if (WELCOME_SCREEN_PLACE.equals(e.getPlace())) {
      // Swing's folder icon, not the platform's new-project icon.
      e.getPresentation().setIcon(UIManager.getIcon("FileView.directoryIcon"));
    }
  }
}
