package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface UserZoomListener extends EventListener
{
  /**
   * Called each time the user has zoomed, with the wrapper built around the internal event args.
   */
  void userZoomEventHandler(UserZoomEvent e);
}
