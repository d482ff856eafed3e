/*
 * Provides one shared empty label list in which all counts are zero and every index reads as an
 * empty string. addEntry stores nothing and returns the shared empty text block, after turning off
 * clipping on the style passed in. Writes through setLabel or clear fail an assertion.
 */
package com.belnevo.pelvorix.server.internal;

public final class NullCollection extends com.belnevo.sfxnet.System.Object
    implements com.belnevo.pelvorix.server.internal.LabelList
{

  private static LabelList instance;

  public int getCount()
  {
    return 0;
  }

  public int getLineCount()
  {
    return 0;
  }

  public boolean isEmpty()
  {
    return true;
  }

  public String getLabel(int index)
  {
    return com.belnevo.sfxnet.System.String.Empty.mValue;
  }

  // the shared empty collection cannot be modified
  public void setLabel(int index, String value)
  {
    com.belnevo.sfxnet.internal.Assertions.check(false);
  }

  public static LabelList getInstance()
  {
    // Created on first request and reused for every later call.
    if(instance == null)
      instance = new NullCollection();
    return instance;
  }

  public com.belnevo.sfxnet.internal.TextBlock addEntry(com.belnevo.pelvorix.server.internal.LabelList.LabelStyle info)
  {
    // The caller's style is changed even though nothing is stored.
    info.clipText = false;
    return com.belnevo.sfxnet.internal.TextBlock.EMPTY;
  }

  public void clear()
  {
    com.belnevo.sfxnet.internal.Assertions.check(false);
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return(com.belnevo.sfxnet.System.Reflection.Assembly) new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
  }

}
