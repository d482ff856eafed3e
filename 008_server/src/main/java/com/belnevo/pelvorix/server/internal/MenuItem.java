package com.belnevo.pelvorix.server.internal;

/**
 * A menu or toolbar command as its collection, renderers and the chart see it (Command implements
 * it). In getState, bit 1 means checked and bit 2 disabled.
 */
public interface MenuItem
{
  int getID();
  int getStyle();
  int getState();
  void setState(int value);
  CommandList getIcon();
  CommandHost getSubmenu();
  int getLevel();
  int getPosition();
  void setPosition(int value);
  int getOrder();
  int getImageIndex();
  String getText();
  String getName();
  void setText(String value);
  String getScript();
  boolean isEnabled();
  void setEnabled(boolean enabled);
  void setChecked(boolean value);
  /** The version-8 visibility: a version-7 command has no visibility state, so a hidden one is a disabled one. */
  default void setVisible(boolean value) { setEnabled(value); }
  boolean isDefault();
  SubCommandCollection getOrCreateSubCommands();
  /** The sub-commands (null when the command has none yet); the menu writers' name of getIcon. */
  default CommandList getSubCommands() { return getIcon(); }
  /** The collection the command belongs to; the menu writers' name of getSubmenu. */
  default CommandHost getCommandHost() { return getSubmenu(); }
  void attach(CommandCollection collection, int index);
}
