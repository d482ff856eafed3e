/*
 * Hosts a set of dropdown menu forms inside one root panel and drives them as a group. The form
 * collection is created on first use. prepareMenu asks the subclass for a default form when the
 * collection is empty, then adds every form to the root panel, with title labels when there are
 * several. setContextObject, initForms and setPosition each walk the same collection and pass the
 * context, the bound data or a display point to every form in order. In this class, forms become
 * child controls only through prepareMenu.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.IMenuControl;
import com.belnevo.server.internal.MenuData;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.ControlCollection;
import com.belnevo.sfxnet.internal.CompositeControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public abstract class MenuContainer extends CompositeControl implements IMenuControl {
   private int commandId = 0;
   private IContextMenuItem contextMenuItem = null;
   private static final int DEFAULT_WIDTH = 8;
   private static final int DEFAULT_GAP = 5;
   private static final int DEFAULT_HEIGHT = 8;
   /**
    * Every child added through getControls lands in this panel, and it is the one control this
    * class adds to the base collection itself.
    */
   private PanelControl root = null;
   private MenuData menuData = null;
   private com.belnevo.sfxnet.System.Object contextObject = null;
   private DropDownMenuFormCollection menuForms = null;

   public MenuContainer() {
      this.root = new PanelControl();
      // Uses the base collection here because this class's getControls returns the root's own
      // collection, which would make the root a child of itself.
      super.getControls().Add(this.root);
   }

   // Child controls are kept inside the root panel.
   @Override
   public ControlCollection getControls() {
      return this.root.getControls();
   }

   public int getCommandId() {
      return this.commandId;
   }

   public void setCommandId(int commandId) {
      this.commandId = commandId;
   }

   public MenuData getMenuData() {
      return this.menuData;
   }

   public void setMenuData(MenuData menuData) {
      this.menuData = menuData;
   }

   public IContextMenuItem getContextMenuItem() {
      return this.contextMenuItem;
   }

   public void setContextMenuItem(IContextMenuItem item) {
      this.contextMenuItem = item;
   }

   public com.belnevo.sfxnet.System.Object getContextObject() {
      return this.contextObject;
   }

   public void setContextObject(com.belnevo.sfxnet.System.Object contextObject) {
      // The new context reaches only forms already in the collection; a form added later does not
      // get it from this setter.
      this.contextObject = contextObject;

      try {
         IEnumerator enumerator = IEnumerator.fromEnumerator(this.getMenuForms().getEnumerator());

         while(enumerator.moveNext()) {
            ((DropDownMenuForm)enumerator.getCurrent()).setContext(contextObject);
         }

      } catch (Throwable e) {
         throw e;
      }
   }

   public DropDownMenuFormCollection getMenuForms() {
      // Created on the first call, so this getter never returns null and every caller shares one
      // collection.
      if (this.menuForms == null) {
         this.menuForms = new DropDownMenuFormCollection();
      }

      return this.menuForms;
   }

   public abstract void addDefaultForm();

   public void initForms(com.belnevo.sfxnet.System.Object data) {
      try {
         IEnumerator enumerator = IEnumerator.fromEnumerator(this.getMenuForms().getEnumerator());

         while(enumerator.moveNext()) {
            ((DropDownMenuForm)enumerator.getCurrent()).bindData(data);
         }

      } catch (Throwable e) {
         throw e;
      }
   }

   private void addFormItems() {
      // With two or more forms, every form gets a title label and a top dotted line. With exactly
      // one form, as after addDefaultForm on an empty collection, neither is added.
      boolean showTitles = this.getMenuForms().getCount().mValue > 1;

      try {
         IEnumerator enumerator = IEnumerator.fromEnumerator(this.getMenuForms().getEnumerator());

         while(enumerator.moveNext()) {
            this.addForm((DropDownMenuForm)enumerator.getCurrent(), showTitles);
         }

      } catch (Throwable e) {
         throw e;
      }
   }

   // With more than one form, each form is preceded by a title label.
   private void addForm(DropDownMenuForm form, boolean showTitle) {
      // Lets the form reach this container, for example to read getContextMenuItem during its own
      // bindData.
      form.setMenuControl(this);
      form.setTopDottedLine(showTitle);
      if (showTitle) {
         LabelControl title = new LabelControl();
         title.setText(form.getTitle());
         // getControls resolves to the root panel, so the label sits directly before its form
         // there.
         this.getControls().Add(title);
      }

      this.getControls().Add(form);
   }

   public abstract void onInit();

   /**
    * The default accepts every target, and isEnabledFor answers through this hook.
    */
   protected boolean canShow(com.belnevo.sfxnet.System.Object target) {
      return true;
   }

   public void prepareMenu() {
      if (this.getMenuForms().getCount().mValue == 0) {
         this.addDefaultForm();
      }

      this.addFormItems();
   }

   public void setPosition(Point point) {
      try {
         // Each form is handed the result of point.copy() rather than the caller's Point.
         IEnumerator enumerator = IEnumerator.fromEnumerator(this.menuForms.getEnumerator());

         while(enumerator.moveNext()) {
            DropDownMenuForm form = (DropDownMenuForm)enumerator.getCurrent();
            form.showAt(point.copy());
         }

      } catch (Throwable e) {
         throw e;
      }
   }

   public boolean isEnabledFor(com.belnevo.sfxnet.System.Object target) {
      return this.canShow(target);
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
      // Field values are taken by reference, so the copy and the source share one root panel and
      // one form collection.
      super._shallowCopyFrom((MenuContainer)source);
      this.commandId = ((MenuContainer)source).commandId;
      this.contextMenuItem = ((MenuContainer)source).contextMenuItem;
      this.root = ((MenuContainer)source).root;
      this.menuData = ((MenuContainer)source).menuData;
      this.contextObject = ((MenuContainer)source).contextObject;
      this.menuForms = ((MenuContainer)source).menuForms;
      return this;
   }
}
