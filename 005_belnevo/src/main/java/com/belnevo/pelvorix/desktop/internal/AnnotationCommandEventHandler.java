package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Binds a method by name as the handler of the annotation list's selection-changed and selection-cleared events (sender, AnnotationCommandArgs).
 * The method is looked up on the target by its name alone, so the name must be unique there.
 */
public class AnnotationCommandEventHandler extends MethodDelegate
{
  public AnnotationCommandEventHandler(Object target, com.belnevo.sfxnet.System.String methodName)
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
