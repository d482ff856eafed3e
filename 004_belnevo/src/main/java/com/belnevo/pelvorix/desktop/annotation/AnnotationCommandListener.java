package com.belnevo.pelvorix.desktop.annotation;

import java.util.EventListener;

public interface AnnotationCommandListener extends EventListener
{
  /**
   * Called with the wrapper built around the internal cancelable command args.
   */
  void annotationCommandEventHandler(AnnotationCommandEvent e);
}
