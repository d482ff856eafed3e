/*
 * Declares the callback invoked with each SelectionDeletedEvent.
 */
package com.belnevo.pelvorix.desktop.annotation;

import java.util.EventListener;

public interface SelectionDeletedListener  extends EventListener
{
  void selectionDeletedEventHandler(SelectionDeletedEvent e);
}
