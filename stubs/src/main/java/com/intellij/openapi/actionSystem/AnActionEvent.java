// Stand-in for the IDE platform: the event an action is called with.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

/** The event an action is called with: the current project, the place it was fired from, its presentation. */
public final class AnActionEvent {
  private final Project project;
  private final String place;
  private final Presentation presentation = new Presentation();

  public AnActionEvent(Project project, String place) {
    this.project = project;
    this.place = place;
  }

  public Project getProject() {
    return project;
  }

  public String getPlace() {
    return place;
  }

  public Presentation getPresentation() {
    return presentation;
  }
}
