package app.router;

/** A snap: the values and the interaction it was made with. */
abstract class SnapBase {
  final double primaryValue;
  final Interaction interaction;
  final boolean enabled;
  final double secondaryValue;
  final Object source;

  /**
   * All fields are final and set only here, so a snap never changes after it is made.
   */
  SnapBase(double primaryValue, Interaction interaction, boolean enabled, double secondaryValue, Object source) {
    this.primaryValue = primaryValue;
    this.interaction = interaction;
    this.enabled = enabled;
    this.secondaryValue = secondaryValue;
    this.source = source;
  }
}
