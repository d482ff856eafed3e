package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface ChangedByUserListener extends EventListener
{
  /**
   * Called each time the user changes a chart value through the user interface, with the wrapper built around the internal event args.
   */
  void changedByUserEventHandler(ChangedByUserEvent e);
}
