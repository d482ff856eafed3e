package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Binds a method by name as the listener Draw registers with the chart's interactions to hear
 * when an item is highlighted. The method is looked up on the target by its name alone.
 */
public class HighlightListener extends MethodCaller
{
  private static final long serialVersionUID = 1L;

  public HighlightListener(Object target, com.belnevo.sfxnet.System.String methodName)
  {
    super(target, methodName);
  }

  public void invoke(Object... args)
  {
    dynamicInvoke(args);
  }

}
