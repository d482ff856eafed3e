/*
 * Callback interface through which handlers receive each wrapped MouseEvent.
 */
package com.belnevo;

import java.util.EventListener;

public abstract interface MouseListener
  extends EventListener
{
  public abstract void mouseEventHandler(MouseEvent event);
}
