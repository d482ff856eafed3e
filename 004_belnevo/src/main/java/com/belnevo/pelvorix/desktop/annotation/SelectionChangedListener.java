/*
 * Declares the callback that receives each SelectionChangedEvent.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.EventListener;

public interface SelectionChangedListener  extends EventListener
{
  void selectionChangedEventHandler(SelectionChangedEvent e);
}
