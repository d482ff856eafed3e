package com.belnevo.pelvorix.server;

import com.belnevo.server.CommandCollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;

/**
 * Wrapper over an internal toolbar kept in the inherited netBar field; every member casts netBar
 * back to the internal type and forwards the call.
 */
public final class DockableToolBar extends DockableBar implements Iterable<ToolBarItem> {
   static {
      // Registering the type pair at class load lets the resolvers map between this wrapper and
      // the internal toolbar before any instance is used.
      Resolver.init();
   }
   
   public DockableToolBar() {
      // The no-argument form creates a fresh internal toolbar and wraps it.
      this(new com.belnevo.pelvorix.server.internal.DockableToolBar());
   }
   
   public CommandCollection getCommands() {
      return (CommandCollection)CommandCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).getCommands());
   }
   
   public int getLength() {
      return ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).getLength();
   }
   
   public boolean isShowImages() {
      return ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).getShowImages();
   }
   
   public void setShowImages(boolean value) {
      ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).setShowImages(value);
   }
   
   public ToolBarItem get(int index) {
      return (ToolBarItem)ToolBarItem.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).getItemToolBarItem(index));
   }
   
   /**
    * The item is converted by the ToolBarItem resolver before it is stored; insert below does the
    * same.
    */
   public void set(int index, ToolBarItem value) {
      ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).setItemToolBarItem(index, (com.belnevo.pelvorix.server.internal.ToolBarItem)ToolBarItem.Resolver.getNETObject(value));
   }
   
   public void clear() {
      ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).Clear();
   }
   
   public int findCommand(int commandId) {
      return ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).getItemSize(commandId);
   }
   
   /**
    * Null is refused because the lookup needs the enum's underlying int.
    */
   public int findCommandId(CommandId commandId) {
      if (commandId == null)
         throw new IllegalArgumentException();
      int retInt = ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).getItemOffset(commandId.getUnderlyingValue());
      return retInt;
   }
   
   public void insert(int index, ToolBarItem value) {
      ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).insert(index, (com.belnevo.pelvorix.server.internal.ToolBarItem)ToolBarItem.Resolver.getNETObject(value));
   }
   
   public void removeAt(int index) {
      ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).setActiveItem(index);
   }
   
   public void removeAt(int index, int count) {
      ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).setItemSize(index, count);
   }
   
   @Override
   public String toString() {
      return ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).ToString();
   }
   
   public DockableToolBar(com.belnevo.pelvorix.server.internal.DockableToolBar delegateToSet) {
      super(delegateToSet);
   }
   
   @Override
   public boolean equals(Object obj) {
      // A non-toolbar or null argument is unequal; otherwise the wrapped toolbars decide equality.
      DockableToolBar otherObj = (obj instanceof DockableToolBar) ? (DockableToolBar)obj : null;
      if (otherObj == null)
         return false;
      return ((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).Equals(otherObj.netBar);
   }
   
   public static class Resolver implements ObjectResolver {
      public static void init() {
         TypeRegistry.register(DockableToolBar.class, com.belnevo.pelvorix.server.internal.DockableToolBar.class);
      }
      
      /**
       * Null maps to null, and any argument that is not a DockableToolBar is rejected rather than
       * passed through.
       */
      public static Object getNETObject(Object apiObj) {
         if (apiObj == null)
            return null;
         else if (apiObj instanceof DockableToolBar)
            return (com.belnevo.pelvorix.server.internal.DockableToolBar)((DockableToolBar)apiObj).netBar;
         else throw new IllegalArgumentException();
      }
      
      /**
       * The wrapper already linked in mApiObject is reused, so one internal toolbar keeps one
       * wrapper; only an unlinked toolbar is wrapped anew.
       */
      public static Object getAPIObject(Object netObj) {
         if (netObj == null)
            return null;
         else if (netObj instanceof com.belnevo.pelvorix.server.internal.DockableToolBar && ((com.belnevo.pelvorix.server.internal.DockableToolBar)netObj).mApiObject != null)
            return ((com.belnevo.pelvorix.server.internal.DockableToolBar)netObj).mApiObject;
         else if (netObj instanceof com.belnevo.pelvorix.server.internal.DockableToolBar)
            return new DockableToolBar((com.belnevo.pelvorix.server.internal.DockableToolBar)netObj);
         else throw new IllegalArgumentException();
      }
      
      public Object getNetObject(Object netObj) {
         return getNETObject(netObj);
      }
      
      public Object getApiObject(Object apiObj) {
         return getAPIObject(apiObj);
      }
      
      private static ObjectResolver resolver = null;
      
      /**
       * Created on the first request and reused afterwards.
       */
      public static ObjectResolver getResolver() {
         if (resolver == null)
            resolver = new Resolver();
         return resolver;
      }
   }
   
   /**
    * Iteration uses the internal enumerator, resolved into a Java Iterator.
    */
   public Iterator<ToolBarItem> iterator() {
      return (Iterator<ToolBarItem>)Enumerator.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.DockableToolBar)netBar).getEnumerator());
   }
   
}
