// Stand-in for the IDE platform: a project, known by its name and folder.
package com.intellij.openapi.project;

import java.nio.file.Path;

/** An open project: its name and the folder it lives in. */
public final class Project {
  private final String name;
  private final Path basePath;

  public Project(String name, Path basePath) {
    this.name = name;
    this.basePath = basePath;
  }

  public String getName() {
    return name;
  }

  /**
   * A Path here; the platform's getBasePath gives a String, or null.
   */
  public Path getBasePath() {
    return basePath;
  }
}
