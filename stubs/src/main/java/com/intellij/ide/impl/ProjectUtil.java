// Stand-in for the IDE platform: where projects live, and opening one.
package com.intellij.ide.impl;

import com.intellij.openapi.project.Project;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Where projects live, and opening one. */
public final class ProjectUtil {
  /** The system property that names the projects folder. */
  public static final String PROJECTS_PATH_PROPERTY = "projects.path";
  /** The marker file that makes a folder a project. */
  public static final String PROJECT_MARKER = ".project";

  private ProjectUtil() {}

  /** The folder new projects go to: the setting, else a folder under the user's home. */
  public static String getProjectsPath() {
    return System.getProperty(PROJECTS_PATH_PROPERTY,
        Paths.get(System.getProperty("user.home"), "Projects").toString());
  }

  /** Opens the project in the folder, creating the folder and its marker when they are missing. */
  public static Project openOrCreateProject(String name, Path path, Project projectToClose) {
    try {
      Files.createDirectories(path);
      Path marker = path.resolve(PROJECT_MARKER);
      if (!Files.exists(marker)) {
        Files.writeString(marker, name + System.lineSeparator());
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return new Project(name, path);
  }
}
