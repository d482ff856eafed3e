package com.belnevo.pelvorix.desktop.internal.Internal;

/**
 * The methods of IMouseX, named as ExtensionCollection.invokeExtensions looks them up on the
 * extensions: the holder's name is the method's name.
 */
public enum IMouseXMethod
{
  MouseDown(0),  MouseUp(1),  MouseMove(2);

  public final Underlying mUnderlyingValue;

  private IMouseXMethod(int value)
  {
    this.mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying
    extends com.belnevo.sfxnet.System.Enum
  {
    private static final long serialVersionUID = 1L;

    public int mValue;

    public Underlying()
    {
      this(0);
    }

    public Underlying(int value)
    {
      this.mValue = value;
    }

    public Underlying copy()
    {
      return (Underlying)memberwiseClone();
    }
  }
}
