package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface CommandUIListener extends EventListener
{
  /**
   * Called each time a toolbar or menu command is invoked, with the wrapper built around the internal event args.
   */
  void commandUIEventHandler(CommandUIEvent e);
}
