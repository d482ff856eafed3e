package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface PointLabelListener extends EventListener
{
  /**
   * Called each time a point label is about to be drawn; the handler may change its text, with the wrapper built around the internal event args.
   */
  void pointLabelEventHandler(PointLabelEvent e);
}
