package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Binds a method by name as the handler of the annotation list's mode-changed event (sender, ModeChangedEventArgs).
 * The method is looked up on the target by its name alone, so the name must be unique there.
 */
public class ModeChangedEventHandler extends MethodDelegate
{
  public ModeChangedEventHandler(Object target, com.belnevo.sfxnet.System.String methodName)
  {
    super(target, methodName);
  }

  /**
   * Calls every bound method with the arguments unchanged; a failure surfaces as
   * TargetInvocationException.
   */
  public void invoke(Object... args)
  {
    dynamicInvoke(args);
  }
}
