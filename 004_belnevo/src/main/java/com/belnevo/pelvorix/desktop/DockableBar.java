/*
 * Wraps a native BarElement so Java callers can read and set its visibility, size, dock area,
 * colour, border and z-order, with each accessor converting between Java values and the sfxnet
 * wrapper types before forwarding to the native bar. Java listeners for visibility changes sit in
 * a lazily created list, and one native relay handler is attached when the first listener arrives
 * and detached once the list is empty. That relay turns each native event into a
 * VisibleChangedEvent for every listener. Resolver converts between wrappers and native objects,
 * and serialization carries only the native bar.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.BarElement;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ExtensionResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;
import java.util.EventListener;
import java.util.EventObject;

public abstract class DockableBar implements Serializable {

   public boolean isVisible() {
      return Boolean.toJava(nativeBar.getVisible());
   }

   public void setVisible(boolean value) {
      nativeBar.setVisible(Boolean.fromJava(value));
   }

   public boolean isAutoSize() {
      return Boolean.toJava(nativeBar.getAutoSize());
   }

   public void setAutoSize(boolean value) {
      nativeBar.setAutoSize(Boolean.fromJava(value));
   }

   /**
    * Width is backed by the native Right value and height by Bottom; there is no separate width or
    * height on the native side here.
    */
   public int getWidth() {
      return Int32.toJava(nativeBar.getRight());
   }

   public void setWidth(int value) {
      nativeBar.setRight(Int32.fromJava(Integer.valueOf(value)));
   }

   public int getHeight() {
      return Int32.toJava(nativeBar.getBottom());
   }

   public void setHeight(int value) {
      nativeBar.setBottom(Int32.fromJava(Integer.valueOf(value)));
   }

   public DockArea getDock() {
      return DockArea.getEnumValue(nativeBar.getDock().mValue);
   }

   public void setDock(DockArea value) {
      nativeBar.setDock(new com.belnevo.pelvorix.desktop.internal.DockArea.Underlying(DockArea.getUnderlyingValue(value)));
   }

   public java.awt.Color getBackColor() {
      return Color.toJava(nativeBar.getBackColor());
   }

   public void setBackColor(java.awt.Color value) {
      nativeBar.setBackColor(Color.fromJava(value));
   }

   /**
    * DockBorder.getEnumValue throws IllegalArgumentException if the native code is anything other
    * than 0, 1 or 2.
    */
   public DockBorder getBorder() {
      return DockBorder.getEnumValue(nativeBar.getBorder().mValue);
   }

   public void setBorder(DockBorder value) {
      nativeBar.setBorder(new com.belnevo.pelvorix.desktop.internal.DockBorder.Underlying(DockBorder.getUnderlyingValue(value)));
   }

   public int getZOrder() {
      return Int32.toJava(nativeBar.getZOrder());
   }

   public void setZOrder(int value) {
      nativeBar.setZOrder(Int32.fromJava(Integer.valueOf(value)));
   }

   public void resetBackColor() {
      nativeBar.resetBackColor();
   }
   /**
    * Both stay null until the first listener is added and are reset to null when the last one is
    * removed, so null means no relay is attached.
    */
   private java.util.ArrayList<VisibleChangedListener> visibleChangedListeners = (java.util.ArrayList)null;
   private BarElement.VisibleChangedHandler visibleChangedRelay = (BarElement.VisibleChangedHandler)null;

   /**
    * Creates the list on first use, so callers never see null even after the list was dropped by
    * removeVisibleChangedListener.
    */
   protected java.util.ArrayList<VisibleChangedListener> getVisibleChangedListenerList() {
      if (visibleChangedListeners == null)
         visibleChangedListeners = new java.util.ArrayList<VisibleChangedListener>();
      return visibleChangedListeners;
   }

   /**
    * Returns a copy, so code that iterates it is unaffected by listeners being added or removed
    * meanwhile.
    */
   public VisibleChangedListener[] getVisibleChangedListeners() {
      return getVisibleChangedListenerList().toArray(new VisibleChangedListener[0]);
   }

   /**
    * The relay is created with the string "visibleChangedRely", which matches this method's name,
    * so renaming one without the other would detach the native event from the listeners.
    */
   public void visibleChangedRely(com.belnevo.sfxnet.System.Object __sender, BarElement.VisibleChangedNativeEvent nativeArgs) {
      // Iterates the copied array, so a listener that removes itself during dispatch does not
      // disturb the loop; each listener gets its own new event object.
      for (VisibleChangedListener listener : getVisibleChangedListeners())
         listener.visibleChangedEventHandler((VisibleChangedEvent)VisibleChangedEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(__sender), (BarElement.VisibleChangedNativeEvent)nativeArgs));
   }

   public void addVisibleChangedListener(VisibleChangedListener listener) {
      // The list accepts duplicates, so a listener added twice is called twice per event.
      getVisibleChangedListenerList().add(listener);

      // Only the first add creates and attaches the relay; later adds just join the list that the
      // relay already walks.
      if (BarElement.VisibleChangedHandler.referenceEquals(visibleChangedRelay, (BarElement.VisibleChangedHandler)null).mValue) {
         visibleChangedRelay = new BarElement.VisibleChangedHandler(this, new com.belnevo.sfxnet.System.String("visibleChangedRely"));
         nativeBar.addHandler(visibleChangedRelay);
      }
   }

   public void removeVisibleChangedListener(VisibleChangedListener listener) {
      getVisibleChangedListenerList().remove(listener);

      // When the count reaches 0 the relay is detached and both fields cleared, so the next add
      // attaches a fresh relay.
      if (Int32.areEqual(new Int32(getVisibleChangedListeners().length), new Int32(0)).mValue) {
         nativeBar.removeHandler(visibleChangedRelay);

         visibleChangedRelay = (BarElement.VisibleChangedHandler)null;
         visibleChangedListeners = (java.util.ArrayList)null;
      }
   }

   public interface VisibleChangedListener extends EventListener {
      public abstract void visibleChangedEventHandler(VisibleChangedEvent e);
   }

   /**
    * Carries the native event data; the source is the wrapper resolved from the native sender, and
    * toString and equals defer to the native event.
    */
   public static final class VisibleChangedEvent extends EventObject {

      static {
         // Registers the wrapper and native event types with TypeRegistry as soon as this class is
         // loaded.
         Resolver.init();
      }

      public VisibleChangedEvent(Object nativeSource, BarElement.VisibleChangedNativeEvent eventData) {
         super(nativeSource);
         nativeEvent = eventData;
      }
      protected BarElement.VisibleChangedNativeEvent nativeEvent = (BarElement.VisibleChangedNativeEvent)null;

      public String toString() {
         return com.belnevo.sfxnet.System.String.toJava(nativeEvent.toNetString());
      }

      public boolean equals(Object obj) {
         VisibleChangedEvent nativeObj = obj instanceof VisibleChangedEvent
          ? (VisibleChangedEvent)obj
          : (VisibleChangedEvent)null;
         // A null or non-event argument compares false without reaching the native side.
         if (nativeObj == null)
            return Boolean.toJava(new Boolean(false));

         return Boolean.toJava(nativeEvent.netEquals(nativeObj.nativeEvent));
      }

      /*
       * Resolvers
       */
      public static class Resolver {
         public static void init() {
            TypeRegistry.register(VisibleChangedEvent.class, BarElement.VisibleChangedNativeEvent.class);
         }

         public static Object getNETObject(Object apiObj) {
            if (apiObj == null)
               return null;

            if (apiObj instanceof VisibleChangedEvent)
               return ((VisibleChangedEvent)apiObj).nativeEvent;

            throw new IllegalArgumentException();
         }

         /**
          * Only a native VisibleChangedNativeEvent can be wrapped; null gives null and any other
          * type throws IllegalArgumentException.
          */
         public static Object getAPIObject(Object nativeSource, Object netObj) {
            if (netObj == null)
               return null;

            if (netObj instanceof BarElement.VisibleChangedNativeEvent)
               return new VisibleChangedEvent(nativeSource, (BarElement.VisibleChangedNativeEvent)netObj);

            throw new IllegalArgumentException();
         }
      }
   }

   /*
    * native object
    */
   protected BarElement nativeBar = (BarElement)null;

   /**
    * Fixed so serialized bars stay readable as long as the class stays compatible.
    */
   private static final long serialVersionUID = 331832192;

   static {
      // Runs once at class load so the wrapper-to-native type mapping exists before any
      // conversion.
      Resolver.init();
   }

   public DockableBar(BarElement bar) {
      nativeBar = bar;
   }

   public String toString() {
      return com.belnevo.sfxnet.System.String.toJava(nativeBar.toNetString());
   }

   /**
    * Two bars are equal when their native bars report netEquals; the wrapper objects themselves
    * may differ.
    */
   public boolean equals(Object obj) {
      DockableBar nativeObj = obj instanceof DockableBar
       ? (DockableBar)obj
       : (DockableBar)null;
      if (nativeObj == null)
         return Boolean.toJava(new Boolean(false));

      return Boolean.toJava(nativeBar.netEquals(nativeObj.nativeBar));
   }

   /*
    * Resolvers
    */
   public static class Resolver {
      public static void init() {
         TypeRegistry.register(DockableBar.class, BarElement.class);
      }

      /**
       * Checks the known subclasses first so each wrapper type gives up its native object through
       * its own resolver.
       */
      public static Object getNETObject(Object apiObj) {
         if (apiObj == null)
            return null;

         if (apiObj instanceof DataGrid)
            return DataGrid.Resolver.getNETObject(apiObj);
         if (apiObj instanceof LegendBox)
            return LegendBox.Resolver.getNETObject(apiObj);
         if (apiObj instanceof ToolBar)
            return ToolBar.Resolver.getNETObject(apiObj);

         Object nativeObj = (Object)null;
         // If the extension lookup throws, nativeObj stays null, the finally block does not
         // return, and the exception propagates; a null result falls through to
         // IllegalArgumentException.
         try { /*External Libraries*/
            nativeObj = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.statistical.LegendBox", apiObj);

         } finally {
            if (nativeObj != null)
               return nativeObj;
         }

         throw new IllegalArgumentException();
      }

      /**
       * Mirrors getNETObject: native subclass types are tried first, then the extension lookup by
       * class names, and anything unmatched throws IllegalArgumentException.
       */
      public static Object getAPIObject(Object nativeObj) {
         if (nativeObj == null)
            return null;

         if (nativeObj instanceof com.belnevo.pelvorix.desktop.internal.DataGrid)
            return DataGrid.Resolver.getAPIObject(nativeObj);
         if (nativeObj instanceof com.belnevo.pelvorix.desktop.internal.LegendBox)
            return LegendBox.Resolver.getAPIObject(nativeObj);
         if (nativeObj instanceof com.belnevo.pelvorix.desktop.internal.ToolBar)
            return ToolBar.Resolver.getAPIObject(nativeObj);

         Object apiObj = (Object)null;
         try { /*External Libraries*/
            apiObj = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.statistical.LegendBox", "com.belnevo.pelvorix.desktop.internal.Statistical.LegendBox", nativeObj);

         } finally {
            if (apiObj != null)
               return apiObj;
         }

         throw new IllegalArgumentException();
      }
   }

   /*
    * Serialization
    */
   private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      // Only the native bar is written, so listeners are not carried along; after readObject the
      // listener fields keep their default null, which the lazy list code already treats as having
      // no listeners.
      out.writeObject(nativeBar);
   }

   private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
      nativeBar = (BarElement)in.readObject();
   }
}
