/*
 * Callback interface that receives each ChangedByUserEvent through changedByUserEventHandler.
 */
package com.belnevo.pelvorix.server;

public interface ChangedByUserListener extends java.util.EventListener
{
  public abstract void changedByUserEventHandler(ChangedByUserEvent e); 
}
