package app.router;

import g.B.*;
import g.B.J.T;

/** A named node realizer configuration: one part of each type, null where none was given. */
final class RealizerConfig {
  final String name;
  ZT ztImpl;
  BN bnImpl;
  An anImpl;
  XC xcImpl;
  Xf xfImpl;
  X8 x8Impl;
  UserDataHandler userDataHandler;
  jH jHImpl;
  b bImpl;
  jU jUImpl;
  yX yXImpl;
  T tImpl;
  BG bgImpl;
  vW vWImpl;
  yl ylImpl;
  yj yjImpl;
  jB jBImpl;

  /**
   * Only the name is set here; every part stays null until code in this package assigns it.
   */
  RealizerConfig(String name) {
    this.name = name;
  }
}
