package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface UserZoomingListener extends EventListener
{
  /**
   * Called each time the user is zooming, with the wrapper built around the internal event args.
   */
  void userZoomingEventHandler(UserZoomingEvent e);
}
