package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface PaintMarkerListener extends EventListener
{
  /**
   * Called each time a point marker is painted, with the wrapper built around the internal event args.
   */
  void paintMarkerEventHandler(PaintMarkerEvent e);
}
