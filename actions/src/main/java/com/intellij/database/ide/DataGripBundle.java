package com.intellij.database.ide;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The messages of the actions, read from {@code messages/DataGripBundle.properties}.
 */
public final class DataGripBundle {
  /**
   * The bundle loads once, when the class initializes; a missing properties file makes class
   * initialization fail.
   */
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("messages." + DataGripBundle.class.getSimpleName());

  private DataGripBundle() {}

  /** Returns the message of the key, with the parameters filled in. */
  public static String message(String key, Object... params) {
    // An unknown key throws MissingResourceException; texts follow MessageFormat rules, where a
    // lone apostrophe starts quoted text.
    return MessageFormat.format(BUNDLE.getString(key), params);
  }
}
