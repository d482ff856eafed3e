package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface HitTestListener extends EventListener
{
  /**
   * Called each time a mouse event hits the chart; the event says which element, with the wrapper built around the internal event args.
   */
  void hitTestEventHandler(HitTestEvent e);
}
