package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface ConditionalAttributesListener extends EventListener
{
  /**
   * Called each time conditional attributes are tested for a point, with the wrapper built around the internal event args.
   */
  void conditionalAttributesEventHandler(ConditionalAttributesEvent e);
}
