/*
 * Keeps an ordered list of annotations together with a selection list, and edits them through
 * mouse events, painting, the clipboard, grouping and z-order changes. While no drag is active,
 * onMouseMove hit-tests the pointer and stores the hit annotation and flag bits that pick the
 * cursor. onMouseDown then starts a drag from that hit, onMouseMove previews the offset or resize
 * on the selection, and onMouseUp or endDrag commits or cancels it. paintItems draws one pass of
 * items, either foreground or background, and shifts each one for anchoring, scaling and offset
 * before restoring its position. After a background pass it records the paint and container
 * rectangles that read and write persist, and the next pass compares against them.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.Internal.IContainerX;
import com.belnevo.pelvorix.server.internal.annotation.GroupAnnotation;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.annotation.StreamHolder;
import com.belnevo.pelvorix.server.internal.annotation.GeometryUtils;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.TraceableCollection;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.server.internal.StreamPersistReader;
import com.belnevo.server.internal.StreamPersistWriter;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.PersistHelper;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.iq;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.LocalClipboard;
import com.belnevo.sfxnet.internal.Cursor;
import com.belnevo.sfxnet.internal.Cursors;

public class AnnotationList extends AnnotationListBase implements IPersistable, IPropertyManagerContainer {
   /**
    * Changed only through setActiveAnnotation so the old and new annotations are notified;
    * selectAnnotation resets it to null whenever a different annotation is chosen.
    */
   public AnnotationBase activeAnnotation = null;
   /**
    * True from a non-activating onMouseDown until endDrag ends the drag; while true, onMouseMove
    * moves or resizes instead of hit-testing.
    */
   private boolean dragging = false;
   public boolean showSelection = false;
   /**
    * Set once onMouseMove applies a drag step; endDrag uses it to treat a press and release with
    * no movement as a click that selects.
    */
   private boolean moved = false;
   /**
    * Fill colour given to annotations made by createAnnotation; setColor with fill true replaces
    * it and also applies it to the selection.
    */
   public Color paintColor = new Color();
   public Color drawColor = new Color();
   /**
    * Last pointer position a drag step was applied for; onMouseMove skips repeated events at the
    * same point.
    */
   public Point lastPoint = new Point();
   /**
    * During paintItems, the zero-based position of the annotation being enumerated, counting items
    * skipped by the foreground filter; it starts at -1 so the first increment gives 0.
    */
   private int objectIndex = 0;
   /**
    * Indexed by the low four bits of hitFlags; the constructor fills eight entries in the order
    * those bits use.
    */
   private Cursor[] cursors = null;
   /**
    * Annotation found under the pointer by the last hover hit test, or null; onMouseDown does
    * nothing while it is null.
    */
   public AnnotationBase hitAnnotation = null;
   /**
    * Drag origin; constrainSize measures from here, so each drag delta is the total since the
    * press, not the step since the last move.
    */
   public Point startPoint = new Point();
   /**
    * Passed to setAttachInfoMode on every annotation createAnnotation makes; the constructor sets
    * it to 1.
    */
   public int layer = 0;
   /**
    * When non-null the list is in creation mode: hovering shows a crosshair without hit-testing,
    * and a cancelled drag deletes the selection.
    */
   public Type annotationType = null;
   private Rectangle tempRect = new Rectangle();
   /**
    * Bounds passed to the last background paintItems call; an empty value means no earlier paint,
    * so the first paint does no anchor shifting.
    */
   private Rectangle paintRectangle = new Rectangle();
   /**
    * Container bounds from the last background pass, translated to be relative to that pass's
    * bounds, for comparison with the same value computed on the next pass.
    */
   private Rectangle drawtRectangle = new Rectangle();
   public SelectionList selection = null;
   /**
    * Bit set from the last hit test plus bits added here: the low four bits pick the cursor, 16
    * means move rather than resize, 32 selects on press, 4096 records a toggle press, 8192
    * activates instead of dragging, and 32768 makes endDrag refuse to end.
    */
   public int hitFlags = 0;
   public boolean allowOverlap = false;
   /**
    * Registered with propertyNames as indices 0 and 1, which read checks through canRead before
    * reading each rectangle.
    */
   private PropertyManager propertyManager = new PropertyManager();
   private static String[] propertyNames = null;

   /**
    * Yields null when no Annotations owner is attached, so onMouseMove and paintItems, which
    * dereference the result, need an owner set first.
    */
   private IContainerX getContainer() {
      Object ignored = null;
      IContainerX container = this.getAnnotations() != null ? this.getAnnotations().getContainer() : null;
      return container;
   }

   /**
    * Meaningful only while paintItems runs, when it names the position of the annotation being
    * painted.
    */
   public int getCurrentObjectIndex() {
      return this.objectIndex;
   }

   private Rectangle getDrawtRectangle() {
      return this.drawtRectangle;
   }

   private Rectangle getPaintRectangle() {
      return this.paintRectangle;
   }

   /**
    * The previous annotation gets onStateChanged(false) before the new one gets
    * onStateChanged(true); passing the current one again sends it false and then true.
    */
   public void setActiveAnnotation(AnnotationBase annotation) {
      if (this.activeAnnotation != null) {
         this.activeAnnotation.onStateChanged(false);
      }

      this.activeAnnotation = annotation;
      if (this.activeAnnotation != null) {
         this.activeAnnotation.onStateChanged(true);
      }

   }

   /**
    * Appends every selection member to the list through the base add, optionally marking each
    * selected; ungroupSelected uses it to put a group's children back into the list.
    */
   public void addAllSelected(boolean select) {
      this.modified = true;

      try {
         IEnumerator enumerator = IEnumerator.fromEnumerator(this.selection.getEnumerator());

         while (enumerator.MoveNext()) {
            AnnotationBase annotation = (AnnotationBase)enumerator.getGenericCurrent();
            if (select) {
               annotation.setSelected(true);
            }

            super.add(annotation);
         }
      } catch (Throwable e) {
         throw e;
      }

   }

   public AnnotationList() {
      this((Annotations)null);
   }

   /**
    * Fill starts transparent and border black; the selection is built on the same Annotations
    * owner, and setAnnotations keeps the two in step later.
    */
   public AnnotationList(Annotations annotations) {
      super(annotations);
      this.propertyManager.register(propertyNames, new int[]{0, 1});
      this.paintColor.set(Color.getTransparent());
      this.drawColor.set(Color.getBlack());
      this.activeAnnotation = null;
      this.hitAnnotation = null;
      this.dragging = false;
      this.annotationType = null;
      // Order matters: index 1 is the move cursor, 2 to 5 are the resize cursors, 6 the crosshair
      // and 7 the hand, matched by the low bits of hitFlags.
      this.cursors = new Cursor[8];
      this.cursors[0] = Cursors.getDefault();
      this.cursors[1] = Cursors.moveCursor();
      this.cursors[2] = Cursors.sizeWeCursor();
      this.cursors[3] = Cursors.sizeNsCursor();
      this.cursors[4] = Cursors.sizeNwseCursor();
      this.cursors[5] = Cursors.sizeNeswCursor();
      this.cursors[6] = Cursors.crossCursor();
      this.cursors[7] = Cursors.getHand();
      this.selection = new SelectionList(annotations);
      this.tempRect.setTo(Rectangle.Empty);
      this.layer = 1;
      this.showSelection = false;
   }

   /**
    * Returns false only when the last hover found nothing; otherwise the press is consumed, either
    * activating the annotation or starting a drag.
    */
   public boolean onMouseDown(Point point, boolean toggle) {
      int unused = 0;
      if (this.hitAnnotation == null) {
         return false;
      } else {
         // When selecting on press with addOnly, selectAnnotation returns false for an annotation
         // that is already selected, and bit 32 is then cleared. A later click without movement
         // therefore reaches endDrag with addOnly false and can reselect or toggle it. For
         // example, flags 33 on a selected item become 1.
         if ((this.hitFlags & 32) == 32 && !this.selectAnnotation(this.hitAnnotation, toggle, true)) {
            this.hitFlags &= -33;
         }

         // Activating parts end the press here with dragging still false, so later mouse moves
         // keep hit-testing.
         if ((this.hitFlags & 8192) == 8192) {
            this.setActiveAnnotation(this.hitAnnotation);
            return true;
         } else {
            // Recording the toggle in hitFlags lets endDrag apply it if the press turns out to be
            // a plain click.
            if (toggle) {
               this.hitFlags |= 4096;
            }

            this.dragging = true;
            this.moved = false;
            // Both points start equal, so the first move measures from the press position and the
            // same-point check skips moves that do not change it.
            this.startPoint.copyPoint(point);
            this.lastPoint.copyPoint(point);
            return true;
         }
      }
   }

   /**
    * Fill colours go to paintColor and selection value slot 0, border colours to drawColor and
    * slot 2; each call marks the list modified and refreshes the selection.
    */
   public void setColor(Color color, boolean fill) {
      this.modified = true;
      if (fill) {
         this.paintColor.set(color);
         this.selection.applyValue(0, 0, color.copyColor());
      } else {
         this.drawColor.set(color);
         this.selection.applyValue(2, 0, color.copyColor());
      }

      this.refreshSelection(true);
   }

   @Override
   public Annotations getAnnotations() {
      return super.getAnnotations();
   }

   @Override
   public void setAnnotations(Annotations annotations) {
      super.setAnnotations(annotations);
      this.selection.setAnnotations(annotations);
   }

   /**
    * Writes the list root and then the Selection collection into a memory stream and puts it on
    * the local clipboard; load reads them back under the same names in the same order. A clipboard
    * failure of type iq is ignored, leaving the clipboard unchanged.
    */
   public void save() {
      MemoryStream stream = new MemoryStream();
      IPersistWriter writer = new StreamPersistWriter(stream);
      writer.writeRoot(this, "AnnotationList");
      writer.writeCollection("Selection", this.selection, Type.fromClass(SelectionList.class), null);

      try {
         LocalClipboard.setDataObject(new StreamHolder(stream), false);
      } catch (iq ignored) {
         ;
      }

   }

   /**
    * Returns false and changes nothing when the selection is empty.
    */
   public boolean deleteSelected() {
      int unused = 0;
      if (!this.hasSelection()) {
         return false;
      } else {
         this.modified = true;
         // Drops the hover target if it is about to be removed, so later mouse events do not act
         // on a removed annotation.
         if (this.hitAnnotation != null && this.hitAnnotation.isSelected()) {
            this.hitFlags = 0;
            this.hitAnnotation = null;
         }

         // The selection is refreshed while its members are still in the list, before they are
         // removed.
         this.refreshSelection(true);

         try {
            IEnumerator enumerator = IEnumerator.fromEnumerator(this.selection.getEnumerator());

            while (enumerator.MoveNext()) {
               super.remove((AnnotationBase)enumerator.getGenericCurrent());
            }
         } catch (Throwable e) {
            throw e;
         }

         // After removal the selection is emptied, so hasSelection is false afterwards.
         this.selection.Clear();
         return true;
      }
   }

   /**
    * Returns false only when hovering finds no annotation; during a drag, in creation mode, or
    * over an annotation it returns true.
    */
   public boolean onMouseMove(Point point, boolean constrain) {
      Size delta = Size.Empty.clone();
      Control control = (Control)(Object)this.getContainer().getControl();
      int unused = 0;
      if (!this.dragging) {
         if (this.annotationType != null) {
            control.setCursor(Cursors.crossCursor());
            return true;
         }

         // The HitTest starts with the current flags, and hitTest overwrites hitPart for every
         // item it tests, so a miss leaves the last non-positive result there.
         HitTest hit = new HitTest(point, this.hitFlags);
         AnnotationBase annotation = this.hitTest(hit);
         this.hitFlags = hit.hitPart;
         this.hitAnnotation = annotation;
         if (annotation == null) {
            control.setCursor(Cursors.getDefault());
            return false;
         }

         control.setCursor(this.cursors[this.hitFlags & 15]);
      } else {
         control.setCursor(this.cursors[this.hitFlags & 15]);
         // With both bit 16 and bit 64 set, the cursor is updated but nothing is moved.
         if ((this.hitFlags & 80) == 80) {
            return true;
         }

         if (point.getX() == this.lastPoint.getX() && point.getY() == this.lastPoint.getY()) {
            return true;
         }

         // Preview drawing is clipped to the bounds of the last background paint; the graphics
         // object is disposed after the overlay is drawn.
         IGraphicsEx graphics = this.getContainer().getGraphics();
         graphics.setClip(graphics.createClip(RectangleF.fromRectangle(this.paintRectangle)));
         // Delta is the total from startPoint, applied with commit false as a preview; bit 16
         // moves the whole selection, otherwise the selection is resized using the flag bits as
         // the mode.
         this.constrainSize(delta, point.clone(), this.hitFlags, constrain);
         if ((this.hitFlags & 16) == 16) {
            this.offsetSelection(delta.getWidth(), delta.getHeight(), false);
         } else {
            this.offsetSelectionMode(delta.getWidth(), delta.getHeight(), false, this.hitFlags);
         }

         this.selection.paintOverlay(graphics);
         graphics.dispose();
         this.moved = true;
         this.lastPoint.copyPoint(point);
      }

      return true;
   }

   public boolean onMouseUp(Point point, boolean constrain) {
      return this.endDrag(point.clone(), constrain, false);
   }

   /**
    * Returns false when no drag is active, or when bit 32768 is set, in which case dragging stays
    * true and later moves keep dragging.
    */
   public boolean endDrag(Point point, boolean constrain, boolean cancel) {
      int unused = 0;
      if (!this.dragging) {
         return false;
      } else if ((this.hitFlags & '耀') == 32768) {
         return false;
      } else {
         this.dragging = false;
         // A release without movement is a click: the selection changes using the toggle bit 4096
         // and the add-only bit 32 recorded at press time.
         if (!this.moved) {
            this.selectAnnotation(this.hitAnnotation, (this.hitFlags & 4096) == 4096, (this.hitFlags & 32) == 32);
            return true;
         } else {
            // Cancelling in creation mode removes the selection; otherwise an offset of 0,0 is
            // committed, which returns the selection to where it stood at the press.
            if (cancel) {
               if (this.annotationType != null) {
                  this.deleteSelected();
               } else {
                  this.offsetSelection(0, 0, true);
               }
            } else {
               // The final delta is again measured from startPoint and committed, then the
               // selection is refreshed.
               Size delta = new Size(0, 0);
               this.constrainSize(delta, point.clone(), this.hitFlags, constrain);
               if ((this.hitFlags & 16) == 16) {
                  this.offsetSelection(delta.getWidth(), delta.getHeight(), true);
               } else {
                  this.offsetSelectionMode(delta.getWidth(), delta.getHeight(), true, this.hitFlags);
               }

               this.refreshSelection(false);
            }

            return true;
         }
      }
   }

   /**
    * Handles of selected items are tested before borders of all items, each from the last item to
    * the first, so later items, which paint on top, win. A positive result in hitPart means a hit.
    */
   public AnnotationBase hitTest(HitTest hit) {
      Object ignored = null;

      for(int index = this.selection.getCount() - 1; index >= 0; --index) {
         AnnotationBase annotation = (AnnotationBase)this.selection.getItem(index);
         if ((hit.hitPart = annotation.hitTestHandles(hit.location.clone())) > 0) {
            return annotation;
         }
      }

      for(int index = super.getCount() - 1; index >= 0; --index) {
         AnnotationBase annotation = (AnnotationBase)super.getItem(index);
         if ((hit.hitPart = annotation.hitTestBorder(hit.location.clone())) > 0) {
            return annotation;
         }
      }

      return null;
   }

   /**
    * Writes the point-minus-startPoint delta into size. With constrain set, the larger axis
    * decides, and a tie counts as height. For example, start (10,10) and point (40,20) give
    * (30,10): a move (bit 16 of the hitFlags field) becomes (30,0), while a resize becomes
    * (30,30).
    */
   public void constrainSize(Size size, Point point, int flags, boolean constrain) {
      size.setWidth(point.getX() - this.startPoint.getX());
      size.setHeight(point.getY() - this.startPoint.getY());
      if (constrain) {
         if (MathHelper.abs(size.getWidth()) > MathHelper.abs(size.getHeight())) {
            if ((this.hitFlags & 16) != 0) {
               size.setHeight(0);
            } else {
               size.setHeight(size.getWidth());
            }
         } else if ((this.hitFlags & 16) != 0) {
            size.setWidth(0);
         } else {
            size.setWidth(size.getHeight());
         }
      }

   }

   private PropertyManager.PropertyState getPropertyInfo() {
      return null;
   }

   /**
    * Always refreshes every selected item through refreshAll.
    */
   public void refreshSelection(boolean all) {
      this.selection.refreshAll();
   }

   public boolean hasSelection() {
      return this.selection.getCount() != 0;
   }

   /**
    * True only when exactly one annotation is selected and that annotation reports itself
    * selectable.
    */
   public boolean isSingleSelected() {
      return !this.hasSelection() ? false : (this.hasMultipleSelected() ? false : ((AnnotationBase)this.selection.getItem(0)).isSelectable());
   }

   public boolean hasMultipleSelected() {
      return !this.hasSelection() ? false : this.selection.getCount() > 1;
   }

   /**
    * Each rectangle is read only if the property manager allows its index. When style bit 1 is
    * clear, a rectangle that was not read is reset; when it is set, the current value is kept.
    */
   @Override
   public void read(IPersistReader reader) {
      super.read(reader);
      if (0 == 0) {
         this.propertyManager.beginRead(reader);
         boolean styleFlag = (reader.getStyle() & 2) != 0;
         boolean resetMissing = (reader.getStyle() & 1) == 0;
         boolean paintRead = false;
         if (this.propertyManager.canRead(reader, 0)) {
            Rectangle rectangle = (new Rectangle()).toRectangle();
            paintRead = PersistHelper.readValue(reader, "PaintRectangle", rectangle);
            if (paintRead) {
               this.paintRectangle.setTo(rectangle);
            }
         }

         if (resetMissing && !paintRead) {
            this.paintRectangle.reset();
         }

         boolean drawRead = false;
         if (this.propertyManager.canRead(reader, 1)) {
            Rectangle rectangle = (new Rectangle()).toRectangle();
            drawRead = PersistHelper.readValue(reader, "DrawtRectangle", rectangle);
            if (drawRead) {
               this.drawtRectangle.setTo(rectangle);
            }
         }

         if (resetMissing && !drawRead) {
            this.drawtRectangle.reset();
         }
      }

   }

   /**
    * Needs at least two selected items. Children are collected by walking the whole list, so they
    * keep list order rather than selection order. deleteSelected then removes them and empties the
    * selection, and the new group is appended last, on top, and selected alone.
    */
   public void groupSelected() {
      if (this.hasMultipleSelected()) {
         this.modified = true;
         GroupAnnotation group = new GroupAnnotation();
         if (group != null) {
            try {
               IEnumerator enumerator = IEnumerator.fromEnumerator(this.getEnumerator());

               while (enumerator.MoveNext()) {
                  AnnotationBase annotation = (AnnotationBase)enumerator.getGenericCurrent();
                  if (annotation.isSelected()) {
                     group.addChild(annotation);
                  }
               }
            } catch (Throwable e) {
               throw e;
            }

            group.updateBounds();
            this.deleteSelected();
            super.add(group);
            this.selectAnnotation(group, false, false);
         }

      }
   }

   @Override
   protected void resetChanges() {
      super.resetChanges();
      this.propertyManager.resetChanges();
   }

   /**
    * commit is false for the preview steps during a drag and true on release or cancel.
    */
   public void offsetSelection(int dx, int dy, boolean commit) {
      this.modified = true;
      this.selection.applyDelta(dx, dy, commit, true);
   }

   /**
    * Returns null if the type is null, lacks a public parameterless constructor, or constructing
    * yields null. Otherwise the new annotation is added to the list, given the current layer,
    * offset to (x1,y1), resized towards (x2,y2), and given the current fill and border colours.
    */
   public AnnotationBase createAnnotation(Type type, int x1, int y1, int x2, int y2) {
      Object ignored = null;
      if (type == null) {
         return null;
      } else {
         ConstructorInfo constructor = type.getConstructor(new Type[0]);
         if (constructor == null) {
            return null;
         } else {
            AnnotationBase annotation = (AnnotationBase)constructor.invoke(0, null, new com.belnevo.sfxnet.System.Object[0], CultureInfo.getDefault());
            if (annotation == null) {
               return null;
            } else {
               super.add(annotation);
               annotation.setAttachInfoMode(this.layer);
               this.modified = true;
               annotation.offsetBy(x1, y1, true);
               annotation.moveAndResize(x2, y2, true, 2624);
               annotation.setColor(this.paintColor);
               annotation.getBorder().setColor(this.drawColor);
               return annotation;
            }
         }
      }
   }

   /**
    * Handles only annotations whose isPaintBefore equals foreground, so a full frame takes one
    * call with each value.
    */
   public void paintItems(IGraphicsEx graphics, Rectangle bounds, boolean hideSelection, boolean foreground, int targetX, int targetY) {
      graphics.setBaseClip(null);
      Rectangle offset = Rectangle.Empty.toRectangle();
      int unusedLeft = 0;
      int unusedTop = 0;
      int unusedWidth = 0;
      int unusedHeight = 0;
      int dpiX;
      int dpiY;
      int scaleX;
      int scaleY;
      // When both target values are nonzero, the annotation is scaled from the control's screen
      // DPI to those values, for example source (96,96) and target (300,300). Otherwise target and
      // source are both the DPI of the graphics being drawn on.
      if (targetX != 0 && targetY != 0) {
         IGraphicsEx screen = this.getContainer().getGraphics();
         dpiX = (int)screen.getGraphics().getDpiX();
         dpiY = (int)screen.getGraphics().getDpiY();
         scaleX = targetX;
         scaleY = targetY;
         screen.dispose();
      } else {
         dpiX = (int)graphics.getGraphics().getDpiX();
         scaleX = dpiX;
         dpiY = (int)graphics.getGraphics().getDpiY();
         scaleY = dpiY;
      }

      Point target = new Point(scaleX, scaleY);
      Point source = new Point(dpiX, dpiY);
      this.tempRect.setTo(Rectangle.Empty);
      boolean emptyBounds = bounds.isEmpty();
      Rectangle containerBounds = this.getContainer().getBounds().toRectangle();
      Region previousClip = graphics.getClip();
      Region containerClip = graphics.createClip(RectangleF.fromRectangle(containerBounds));
      // Both change flags are false until a background pass has recorded a non-empty
      // paintRectangle, so anchors never shift on the first paint.
      boolean boundsChanged = !this.paintRectangle.isEmpty() && !bounds.Equals(this.paintRectangle.toRectangle());
      boolean containerChanged = !this.paintRectangle.isEmpty() && !containerBounds.Equals(this.paintRectangle.toRectangle());
      offset.setTo(bounds.toRectangle());
      Rectangle containerCopy = containerBounds.toRectangle();
      Rectangle lastPaint = this.paintRectangle.toRectangle();
      Rectangle lastDraw = this.drawtRectangle.toRectangle();
      this.objectIndex = -1;

      try {
         IEnumerator enumerator = IEnumerator.fromEnumerator(this.getEnumerator());

         while(enumerator.MoveNext()) {
            AnnotationBase annotation = (AnnotationBase)enumerator.getGenericCurrent();
            ++this.objectIndex;
            if (annotation.isPaintBefore() == foreground) {
               // Annotations that are not plot-area-only use the container bounds, expressed
               // relative to bounds, and compare them with drawtRectangle; plot-area annotations
               // use bounds and compare with paintRectangle.
               boolean useContainer = !annotation.isPlotAreaOnly();
               Rectangle clipArea = new Rectangle();
               Rectangle current = new Rectangle();
               Rectangle previous = new Rectangle();
               if (useContainer) {
                  clipArea.setTo(containerBounds);
                  current.setTo(containerCopy);
                  current.translate(-offset.getX(), -offset.getY());
                  previous.setTo(lastDraw);
               } else {
                  clipArea.setTo(bounds);
                  current.setTo(offset);
                  previous.setTo(lastPaint);
               }

               boolean changed = useContainer ? containerChanged : boundsChanged;
               // Anchoring applies only to annotations without attach info, and only when the
               // relevant area changed since the last background pass.
               if (!annotation.hasAttachInfo()) {
                  int anchor = annotation.getAnchor();
                  if (changed) {
                     if (anchor == 0) {
                        // Anchor 0 keeps the annotation centred by moving it half the size change:
                        // a width going from 400 to 500 moves the left edge by 50.
                        annotation.setTop(annotation.getTop() + (current.getHeight() - previous.getHeight()) / 2);
                        annotation.setLeft(annotation.getLeft() + (current.getWidth() - previous.getWidth()) / 2);
                     } else {
                        // Bit 8 follows the right edge: together with bit 4 the width grows by the
                        // width change, alone the annotation shifts by it. Bits 2 and 1 do the
                        // same for the bottom edge and height.
                        if ((anchor & 8) != 0) {
                           if ((anchor & 4) != 0) {
                              annotation.setWidth(annotation.getWidth() + (current.getWidth() - previous.getWidth()));
                           } else {
                              annotation.setLeft(annotation.getLeft() + (current.getWidth() - previous.getWidth()));
                           }
                        }

                        if ((anchor & 2) != 0) {
                           if ((anchor & 1) != 0) {
                              annotation.setHeight(annotation.getHeight() + (current.getHeight() - previous.getHeight()));
                           } else {
                              annotation.setTop(annotation.getTop() + (current.getHeight() - previous.getHeight()));
                           }
                        }

                        // For container-relative items, bits 4 and 1 also follow movement of the
                        // area's left and top edges.
                        if (useContainer) {
                           if ((anchor & 4) != 0) {
                              annotation.setLeft(annotation.getLeft() + (current.getLeft() - previous.getLeft()));
                           }

                           if ((anchor & 1) != 0) {
                              annotation.setTop(annotation.getTop() + (current.getTop() - previous.getTop()));
                           }
                        }
                     }
                  }
               }

               // Position is captured after anchoring, so anchor shifts persist while the scale
               // and offset shifts below are undone once painting ends.
               int left = annotation.getLeft();
               int top = annotation.getTop();
               // For attached annotations the post-scaling position is what gets restored. Scaled
               // ones shift by the bounds origin only while painting. Ones flagged needsMove shift
               // once, keep that position and lose the flag.
               boolean scaled = annotation.scaleBy(target.clone(), source.clone());
               if (annotation.hasAttachInfo()) {
                  left = annotation.getLeft();
                  top = annotation.getTop();
               } else if (scaled) {
                  annotation.setLeft(annotation.getLeft() + offset.getLeft());
                  annotation.setTop(annotation.getTop() + offset.getTop());
               } else if (annotation.getNeedsMove()) {
                  annotation.setLeft(annotation.getLeft() + offset.getLeft());
                  annotation.setTop(annotation.getTop() + offset.getTop());
                  left = annotation.getLeft();
                  top = annotation.getTop();
                  annotation.setNeedsMove(false);
               }

               // With non-empty bounds, painting is skipped when the clip-area test on the
               // normalized bounds is empty, and container items are drawn under the container
               // clip. With empty bounds every item is painted unconditionally.
               if (!emptyBounds) {
                  Rectangle annotationBounds = annotation.getBoundsNormalized().toRectangle();
                  this.tempRect.setTo(Rectangle.b(this.tempRect.toRectangle(), annotationBounds.toRectangle()));
                  if (useContainer) {
                     graphics.setClip(containerClip);
                  }

                  if (!GeometryUtils.isEmpty(Rectangle.a(clipArea.toRectangle(), annotationBounds.toRectangle()).toRectangle().toRectangle())) {
                     annotation.paint(graphics);
                  }

                  if (useContainer) {
                     graphics.setClip(previousClip);
                  }
               } else {
                  annotation.paint(graphics);
               }

               // Selection marks are drawn only when showSelection is on, hideSelection is off,
               // and the item is in the selection.
               if (this.showSelection && !hideSelection && this.selection.contains(annotation)) {
                  if (!emptyBounds) {
                     Rectangle annotationBounds = annotation.getBoundsNormalized().toRectangle();
                     if (!GeometryUtils.isEmpty(Rectangle.a(bounds.toRectangle(), annotationBounds.toRectangle()).toRectangle().toRectangle())) {
                        annotation.paintNormalized(graphics);
                     }
                  } else {
                     annotation.paintNormalized(graphics);
                  }
               }

               // Scaling is reverted before the saved position is restored, so the list keeps
               // unscaled coordinates between paints.
               if (scaled) {
                  annotation.revertBounds();
               }

               annotation.setLeft(left);
               annotation.setTop(top);
            }
         }
      } catch (Throwable e) {
         throw e;
      }

      containerClip.dispose();
      // Only background passes record these rectangles, so a foreground pass right after a
      // background pass with the same bounds sees no change and does not shift anchors twice.
      if (!foreground) {
         containerBounds.translate(-bounds.getX(), -bounds.getY());
         this.drawtRectangle.setTo(containerBounds);
         this.paintRectangle.setTo(bounds);
      }

   }

   /**
    * Returns silently when the clipboard read fails with iq or holds no StreamHolder.
    */
   public void load() {
      Object ignored = null;
      com.belnevo.sfxnet.System.Object data;
      try {
         data = LocalClipboard.getDataObject().getData(Type.fromClass(StreamHolder.class));
      } catch (iq e) {
         return;
      }

      StreamHolder holder = data instanceof StreamHolder ? (StreamHolder)data : null;
      if (holder != null) {
         // The current selection is cleared first so only pasted items end up selected.
         this.clearSelection();
         IPersistReader reader = new StreamPersistReader(holder.getRewoundStream());
         reader.readRoot(this, "AnnotationList");
         this.selection.Clear();
         IPersistReader.CollectionRequest request = new IPersistReader.CollectionRequest("Selection", this.selection, Type.fromClass(SelectionList.class), null, false);
         com.belnevo.sfxnet.System.Object collection = reader.readCollection(request);
         boolean found = request.found;
         // The selection field is replaced by the collection the reader returns, which may be a
         // different instance from the one passed in the request.
         this.selection = (SelectionList)collection;

         try {
            IEnumerator enumerator = IEnumerator.fromEnumerator(this.selection.getEnumerator());

            // Each pasted item is appended to the list, moved 10 units right and down so it does
            // not sit exactly over its source, and marked selected.
            while(enumerator.MoveNext()) {
               AnnotationBase annotation = (AnnotationBase)enumerator.getGenericCurrent();
               super.add(annotation);
               annotation.offsetBy(10, 10, true);
               annotation.setSelected(true);
            }
         } catch (Throwable e) {
            throw e;
         }
      }

   }

   @Override
   protected void acceptChanges() {
      super.acceptChanges();
      this.propertyManager.acceptChanges();
   }

   /**
    * Resizes the selection by the delta; mode is the hit flag value, which tells applyResize which
    * handle is being dragged.
    */
   public void offsetSelectionMode(int dx, int dy, boolean commit, int mode) {
      this.modified = true;
      this.selection.applyResize(dx, dy, commit, mode);
   }

   @Override
   protected void trace(TraceableCollection.TraceArgs<AnnotationBase> args) {
      this.propertyManager.trace(args.target, args.level, args.index);
      TraceableCollection.TraceArgs nested = new TraceableCollection.TraceArgs(args.target, args.level + 1, 0, args.context, args.hasChanges, args.hasValues);
      super.trace(nested);
      // Nested results are copied back first and then ORed with the property manager's own change
      // and value flags.
      args.hasChanges = nested.hasChanges;
      args.hasValues = nested.hasValues;
      args.hasChanges = this.propertyManager.hasChanges() || args.hasChanges;
      args.hasValues = this.propertyManager.hasValues() || args.hasValues;
   }

   @Override
   protected void trace(com.belnevo.sfxnet.internal.DataItem output, int level, int index, boolean option) {
      this.propertyManager.trace(output, level, index);
      super.trace(output, level + 1, 0, option);
   }

   @Override
   public void loadData(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean recursive) {
      this.propertyManager.insert(node, level, index);
      super.loadData(node, level + 1, 0, recursive);
   }

   @Override
   public void write(IPersistWriter writer) {
      super.write(writer);
      if (0 == 0) {
         this.propertyManager.beginWrite(writer);
         boolean styleFlag = (writer.getStyle() & 2) != 0;
         PersistHelper.writeValue(writer, "PaintRectangle", this.paintRectangle.toRectangle());
         PersistHelper.writeValue(writer, "DrawtRectangle", this.drawtRectangle.toRectangle());
      }

   }

   /**
    * Returns false only when the annotation is already selected and addOnly is set. Toggling a
    * selected item removes just that item. Any other non-toggle call clears the whole selection
    * and then adds the target, and a toggle on an unselected item adds it to the selection. A null
    * annotation with toggle off clears everything.
    */
   public boolean selectAnnotation(AnnotationBase annotation, boolean toggle, boolean addOnly) {
      Object ignored = null;
      int unused = 0;
      AnnotationBase target;
      boolean selected;
      if (annotation != null) {
         target = annotation;
         selected = target.isSelected();
      } else {
         selected = false;
         target = null;
      }

      int unusedState = 0;
      if (selected && addOnly) {
         return false;
      } else {
         if (annotation != this.activeAnnotation) {
            this.setActiveAnnotation((AnnotationBase)null);
         }

         if (selected && !addOnly && toggle) {
            if (this.selection.contains(annotation)) {
               this.selection.remove(annotation);
            }

            target.setSelected(false);
         } else {
            if (!toggle) {
               try {
                  IEnumerator enumerator = IEnumerator.fromEnumerator(this.selection.getEnumerator());

                  while(enumerator.MoveNext()) {
                     AnnotationBase item = (AnnotationBase)enumerator.getGenericCurrent();
                     item.setSelected(false);
                  }
               } catch (Throwable e) {
                  throw e;
               }

               this.selection.Clear();
            }

            if (target != null) {
               this.selection.add(target);
               target.setSelected(true);
            }
         }

         return true;
      }
   }

   /**
    * Rebuilds the list with all unselected items first, in their previous order, and the selected
    * items after them in selection order, so the selection is painted last, on top.
    */
   public void bringToFront() {
      ArrayList others = new ArrayList(new com.belnevo.sfxnet.System.Int32(super.getCount()));

      try {
         IEnumerator enumerator = IEnumerator.fromEnumerator(this.getEnumerator());

         while(enumerator.MoveNext()) {
            AnnotationBase annotation = (AnnotationBase)enumerator.getGenericCurrent();
            if (!this.selection.contains(annotation)) {
               others.add(annotation);
            }
         }
      } catch (Throwable e) {
         throw e;
      }

      // Only the list is emptied; the selection is untouched, so its members can be re-added from
      // it below.
      super.Clear();

      try {
         com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)others).v();

         while(enumerator.moveNext().mValue) {
            AnnotationBase annotation = (AnnotationBase)enumerator.F();
            super.add(annotation);
         }
      } catch (Throwable e) {
         throw e;
      }

      try {
         com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.selection).v();

         while(enumerator.moveNext().mValue) {
            AnnotationBase annotation = (AnnotationBase)enumerator.F();
            super.add(annotation);
         }
      } catch (Throwable e) {
         throw e;
      }

      this.refreshSelection(false);
   }

   /**
    * Rebuilds the list with the selected items first and the unselected items last, so the
    * selection is painted first, below the others.
    */
   public void sendToBack() {
      ArrayList others = new ArrayList(new com.belnevo.sfxnet.System.Int32(super.getCount()));

      try {
         IEnumerator enumerator = IEnumerator.fromEnumerator(this.getEnumerator());

         while(enumerator.MoveNext()) {
            AnnotationBase annotation = (AnnotationBase)enumerator.getGenericCurrent();
            if (!this.selection.contains(annotation)) {
               others.add(annotation);
            }
         }
      } catch (Throwable e) {
         throw e;
      }

      // Only the list is emptied; the selection still holds the members that are re-added first
      // below.
      super.Clear();

      try {
         com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.selection).v();

         while(enumerator.moveNext().mValue) {
            AnnotationBase annotation = (AnnotationBase)enumerator.F();
            super.add(annotation);
         }
      } catch (Throwable e) {
         throw e;
      }

      try {
         com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)others).v();

         while(enumerator.moveNext().mValue) {
            AnnotationBase annotation = (AnnotationBase)enumerator.F();
            super.add(annotation);
         }
      } catch (Throwable e) {
         throw e;
      }

      this.refreshSelection(false);
   }

   /**
    * Runs only when a single selectable item is selected, and that item must be a GroupAnnotation
    * or the cast throws ClassCastException.
    */
   public void ungroupSelected() {
      if (this.isSingleSelected()) {
         this.modified = true;
         this.refreshSelection(true);
         GroupAnnotation group = (GroupAnnotation)((AnnotationBase)this.selection.getItem(0));
         // The selection is emptied so it can be refilled with the group's children, which
         // addAllSelected then appends to the end of the list and marks selected.
         this.clearSelection();

         try {
            IEnumerator enumerator = IEnumerator.fromEnumerator(group.selectionList.getEnumerator());

            while(enumerator.MoveNext()) {
               AnnotationBase annotation = (AnnotationBase)enumerator.getGenericCurrent();
               this.selection.add(annotation);
            }
         } catch (Throwable e) {
            throw e;
         }

         super.remove(group);
         this.refreshSelection(true);
         this.addAllSelected(true);
         this.refreshSelection(true);
      }
   }

   /**
    * Besides emptying the selection and deselecting its items, this clears the active annotation
    * if one is set.
    */
   public void clearSelection() {
      this.selectAnnotation((AnnotationBase)null, false, false);
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Annotation_8();
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
      super._shallowCopyFrom((AnnotationList)source);
      this.activeAnnotation = ((AnnotationList)source).activeAnnotation;
      this.dragging = ((AnnotationList)source).dragging;
      this.showSelection = ((AnnotationList)source).showSelection;
      this.moved = ((AnnotationList)source).moved;
      this.paintColor.set(((AnnotationList)source).paintColor);
      this.drawColor.set(((AnnotationList)source).drawColor);
      this.lastPoint.copyPoint(((AnnotationList)source).lastPoint);
      this.objectIndex = ((AnnotationList)source).objectIndex;
      this.cursors = ((AnnotationList)source).cursors;
      this.hitAnnotation = ((AnnotationList)source).hitAnnotation;
      this.startPoint.copyPoint(((AnnotationList)source).startPoint);
      this.layer = ((AnnotationList)source).layer;
      this.annotationType = ((AnnotationList)source).annotationType;
      this.tempRect.setTo(((AnnotationList)source).tempRect);
      this.paintRectangle.setTo(((AnnotationList)source).paintRectangle);
      this.drawtRectangle.setTo(((AnnotationList)source).drawtRectangle);
      this.selection = ((AnnotationList)source).selection;
      this.hitFlags = ((AnnotationList)source).hitFlags;
      this.propertyManager.copyFrom(((AnnotationList)source).propertyManager);
      return this;
   }

   @Override
   public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();
      this.initializeFields();
   }

   /**
    * Replaces each value-holding field with a fresh instance; the new PropertyManager is not
    * registered with propertyNames here, unlike the one set up in the constructor.
    */
   public void initializeFields() {
      this.paintColor = new Color();
      this.drawColor = new Color();
      this.lastPoint = new Point();
      this.startPoint = new Point();
      this.tempRect = new Rectangle();
      this.paintRectangle = new Rectangle();
      this.drawtRectangle = new Rectangle();
      this.propertyManager = new PropertyManager();
   }

   static {
      // The order fixes the indices 0 and 1 that read passes to canRead for PaintRectangle and
      // DrawtRectangle.
      propertyNames = new String[]{"PaintRectangle", "DrawtRectangle"};
   }

   /**
    * Carries a copied pointer location into hitTest and receives the hit part back; annotations
    * are handed clones of the location, so they cannot change it.
    */
   public static class HitTest {
      public Point location = new Point();
      public int hitPart = 0;

      public HitTest(Point location, int hitPart) {
         this.location.copyPoint(location);
         this.hitPart = hitPart;
      }

      public int getHitPart() {
         return this.hitPart;
      }
   }

   static final class Constants extends com.belnevo.sfxnet.System.Object {
      public static final int ZERO = 0;
      public static final int ONE = 1;

      private Constants() {
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Annotation_8();
      }
   }
}
