package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.TypeNameMapper;

/**
 * Translates between the "PelvoRix.WinForms" type prefix and this Java package prefix, in both
 * directions.
 */
public class NamespaceMapper extends TypeNameMapper {
  private static final java.lang.String legacyRootName = "PelvoRix.WinForms";
  private static final java.lang.String packageRootName = "com.belnevo.pelvorix.desktop.internal";
  @Override
  protected java.lang.String toPackageName(java.lang.String name) {
    java.lang.String str = super.toPackageName(name);
    // String.replace swaps every occurrence, not just the leading one.
    return str = str.startsWith("PelvoRix.WinForms") ? str.replace("PelvoRix.WinForms", "com.belnevo.pelvorix.desktop.internal") : str;
  }
  @Override
  protected java.lang.String toLegacyName(java.lang.String name) {
    java.lang.String str = super.toLegacyName(name);
    return str = str.startsWith("com.belnevo.pelvorix.desktop.internal") ? str.replace("com.belnevo.pelvorix.desktop.internal", "PelvoRix.WinForms") : str;
  }
  /** A stored (.NET) type or namespace name, as the chart reader reads it back: the Java name. */
  public com.belnevo.sfxnet.System.String parse(com.belnevo.sfxnet.System.String name) { return new com.belnevo.sfxnet.System.String(toPackageName(name.mValue)); }
}
