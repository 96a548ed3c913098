package app.router;

/** A named router configuration: one service of each type, null where none was given. */
final class RouterSettings {
  final String name;
  yJ yJImpl;
  B7 b7Impl;
  Bk bkImpl;
  X xImpl;
  bU bUImpl;
  PathCalculator pathCalculator;
  H hImpl;
  nw nwImpl;
  yL yLImpl;
  gS gSImpl;
  BendHandler bendHandler;
  y6 y6Impl;
  I iImpl;
  Xo xoImpl;
  Zr zrImpl;
  Zg zgImpl;

  /**
   * Only the name is set; addRouter or the registry constructor fills in the services.
   */
  RouterSettings(String name) {
    this.name = name;
  }
}
