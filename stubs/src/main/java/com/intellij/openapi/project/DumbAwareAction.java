// Stand-in for the IDE platform: the base of an action the IDE calls.
package com.intellij.openapi.project;

import com.intellij.openapi.actionSystem.AnActionEvent;

/** An action: the host calls {@link #update} before showing it and {@link #actionPerformed} when it is chosen. */
public abstract class DumbAwareAction {
  public abstract void actionPerformed(AnActionEvent e);

  /**
   * Abstract here, unlike the platform, where update has an empty default.
   */
  public abstract void update(AnActionEvent e);
}
