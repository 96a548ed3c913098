// Stand-in for the IDE platform: how an action is shown.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

/** How an action is shown: its icon. */
public final class Presentation {
  private Icon icon;

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }
}
