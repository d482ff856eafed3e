/*
 * Exposes an internal toolbar as an indexed, iterable list of ToolBarItem objects, with command
 * lookup and an image switch. Items cross the boundary through ToolBarItem.Resolver: getNETObject
 * unwraps values being stored and getAPIObject wraps values being read, so callers only see API
 * types. The nested Resolver does the same for the toolbar itself, and the static initializer
 * registers the toolbar type pair with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.CommandCollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;

/**
 * Wrapper over an internal toolbar kept in the inherited internalBar field; every member casts internalBar
 * back to the internal type and forwards the call.
 */
public final class DockableToolBar extends DockableBar implements Iterable<ToolBarItem> {
   static {
      Resolver.init();
   }
   
   public DockableToolBar() {
      // Builds a fresh internal toolbar and hands it to the wrapping constructor, which passes it
      // to DockableBar as internalBar.
      this(new com.belnevo.pelvorix.server.internal.ToolBar());
   }
   
   public CommandCollection getCommands() {
      // The internal command collection is converted by CommandCollection.Resolver, so the caller
      // gets the API collection type rather than the internal one.
      return (CommandCollection)CommandCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).getCommandCollection());
   }
   
   public int getLength() {
      return ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).getLength();
   }
   
   public boolean isShowImages() {
      return ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).isShowingImages();
   }
   
   public void setShowImages(boolean value) {
      ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).setShowImages(value);
   }
   
   public ToolBarItem get(int index) {
      // No range check is made here; the index goes straight to the internal toolbar.
      return (ToolBarItem)ToolBarItem.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).getItemToolBarItem(index));
   }
   
   public void set(int index, ToolBarItem value) {
      ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).setItemToolBarItem(index, (com.belnevo.pelvorix.server.internal.ToolBarItem)ToolBarItem.Resolver.getNETObject(value));
   }
   
   public void clear() {
      ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).Clear();
   }
   
   public int findCommand(int commandId) {
      return ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).indexOfCommand(commandId);
   }
   
   public int findCommandId(CommandId commandId) {
      // A null CommandId is rejected here, before its underlying integer is read and passed to the
      // internal lookup.
      if (commandId == null)
         throw new IllegalArgumentException();
      int retInt = ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).indexOfCommandId(commandId.getUnderlyingValue());
      return retInt;
   }
   
   public void insert(int index, ToolBarItem value) {
      ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).insertItem(index, (com.belnevo.pelvorix.server.internal.ToolBarItem)ToolBarItem.Resolver.getNETObject(value));
   }
   
   public void removeAt(int index) {
      ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).removeAt(index);
   }
   
   /**
    * Maps onto removeRange with a start and a count, so removeAt(2, 3) asks the internal toolbar
    * to remove three items starting at index 2.
    */
   public void removeAt(int index, int count) {
      ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).removeRange(index, count);
   }
   
   @Override
   public String toString() {
      return ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).ToString();
   }
   
   public DockableToolBar(com.belnevo.pelvorix.server.internal.ToolBar delegateToSet) {
      super(delegateToSet);
   }
   
   @Override
   public boolean equals(Object obj) {
      // Anything that is not a DockableToolBar, including null, compares unequal; otherwise
      // equality is whatever the internal toolbar's Equals reports for the two wrapped bars.
      DockableToolBar otherObj = (obj instanceof DockableToolBar) ? (DockableToolBar)obj : null;
      if (otherObj == null)
         return false;
      return ((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).Equals(otherObj.internalBar);
   }
   
   public static class Resolver implements ObjectResolver {
      public static void init() {
         TypeRegistry.register(DockableToolBar.class, com.belnevo.pelvorix.server.internal.ToolBar.class);
      }
      
      /**
       * Unwraps a DockableToolBar to its internal toolbar; null maps to null and any other type
       * throws IllegalArgumentException.
       */
      public static Object getNETObject(Object apiObj) {
         if (apiObj == null)
            return null;
         else if (apiObj instanceof DockableToolBar)
            return (com.belnevo.pelvorix.server.internal.ToolBar)((DockableToolBar)apiObj).internalBar;
         else throw new IllegalArgumentException();
      }
      
      /**
       * Returns the wrapper already linked through mApiObject when there is one, and otherwise
       * builds a new DockableToolBar around the internal toolbar.
       */
      public static Object getAPIObject(Object netObj) {
         if (netObj == null)
            return null;
         else if (netObj instanceof com.belnevo.pelvorix.server.internal.ToolBar && ((com.belnevo.pelvorix.server.internal.ToolBar)netObj).mApiObject != null)
            return ((com.belnevo.pelvorix.server.internal.ToolBar)netObj).mApiObject;
         else if (netObj instanceof com.belnevo.pelvorix.server.internal.ToolBar)
            return new DockableToolBar((com.belnevo.pelvorix.server.internal.ToolBar)netObj);
         else throw new IllegalArgumentException();
      }
      
      /**
       * Instance forms of the static conversions, letting this class serve as an ObjectResolver.
       */
      public Object getNetObject(Object netObj) {
         return getNETObject(netObj);
      }
      
      public Object getApiObject(Object apiObj) {
         return getAPIObject(apiObj);
      }
      
      private static ObjectResolver resolver = null;
      
      /**
       * Created lazily on the first call and reused afterwards.
       */
      public static ObjectResolver getResolver() {
         if (resolver == null)
            resolver = new Resolver();
         return resolver;
      }
   }
   
   public Iterator<ToolBarItem> iterator() {
      // The internal enumerator is converted by Enumerator.Resolver and cast unchecked to
      // Iterator<ToolBarItem>.
      return (Iterator<ToolBarItem>)Enumerator.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ToolBar)internalBar).getEnumerator());
   }
   
}
