/*
 * Dropdown form that lets the user pick the chart's palette from an image list. bindData fills the
 * list once, with one item per palette name taken from the chart's labels, and selects the one
 * matching the current palette. It then fixes item and image sizes and points the list's fallback
 * image at a dynamic resource keyed by all palette names. createPaletteImage draws a strip with
 * one 100 by 20 cell per palette name. The nested logic class reads the chosen value back from the
 * posted state and sets it as the chart's palette.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ImageListControl;
import com.belnevo.pelvorix.server.internal.ImageListItem;
import com.belnevo.pelvorix.server.internal.PaletteImageProvider;
import com.belnevo.pelvorix.server.internal.Internal.IContainerX;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.PanelControl;

public class PaletteSelector extends DropDownMenuForm {
   private static final String CSS_CLASS = "SFXRoot SFXGalleryImageList";
   protected PanelControl root = null;
   protected ImageListControl paletteList = null;
   /**
    * These match the literal 100 by 20 sizes used in createPaletteImage and bindData.
    */
   public static final int ITEM_HEIGHT = 20;
   public static final char SEPARATOR = '^';
   public static final int ITEM_WIDTH = 100;

   @Override
   protected PanelControl getCssStyle() {
      return this.root;
   }

   @Override
   protected Type getLogicType() {
      return Type.fromClass(PaletteSelectorLogic.class);
   }

   // Builds the image URL from all palette names joined with '^'.
   protected String getResourceKey() {
      // For labels Default and Alt|Dark, the joined key is Default^Alt|Dark, which becomes
      // Default^Alt/Dark after each '|' is replaced by '/'.
      String key = com.belnevo.sfxnet.System.String.replace(com.belnevo.sfxnet.System.String.join(Char.valueOf('^').ToString(), ((IContainerX)super.getChart()).getLabels()), '|', '/');
      return (new WebResourceManager.DynamicResource(Type.fromClass(PaletteImageProvider.class), "Palette", key)).getUrl(this.getPage());
   }

   private void populateItems() {
      // Only an empty list is filled, so a later bindData keeps the existing items.
      if (this.paletteList.getItems().getCount().mValue <= 0) {
         this.paletteList.setColumnCount(1);
         // Stays -1 when no name equals the chart's palette ignoring case; if several names match,
         // the last one is selected.
         int selected = -1;
         String palette = super.getChart().getPalette();
         String[] names = ((IContainerX)super.getChart()).getLabels();

         for(int i = 0; i < names.length; ++i) {
            String name = names[i];
            if (com.belnevo.sfxnet.System.String.equalsIgnoreCase(name, palette)) {
               selected = i;
            }

            this.paletteList.getItems().add(new PaletteSelector.PaletteItem(name, i));
         }

         this.paletteList.setSelectedIndex(selected);
      }
   }

   public static Image createPaletteImage(String[] palettes) {
      int count = palettes.length;
      // Three palettes give a 300 by 20 bitmap, with palette i painted at x = i * 100.
      Bitmap bitmap = new Bitmap(count * 100, 20);
      Graphics graphics = Graphics.fromImage(bitmap);

      for(int i = 0; i < count; ++i) {
         Rectangle bounds = new Rectangle(i * 100, 0, 100, 20);
         Palette.paintNamed(graphics, bounds, palettes[i]);
      }

      // The Graphics is released here, and the bitmap goes to the caller.
      graphics.dispose();
      return bitmap;
   }

   private void configureLayout() {
      this.paletteList.setFallbackImage(this.getResourceKey());
      this.paletteList.setCssClass("SFXRoot SFXGalleryImageList");
      // The panel gets 24 pixels per palette name, so five names give 120 pixels.
      this.root.setHeight(Unit.Pixel(24 * ((IContainerX)super.getChart()).getLabels().length));
   }

   @Override
   public void bindData(com.belnevo.sfxnet.System.Object data) {
      super.bindData(data);
      this.populateItems();
      this.paletteList.setItemSize(new Size(100, 20));
      this.paletteList.setImageSize(new Size(100, 20));
      this.configureLayout();
   }

   @Override
   public void render(HtmlTextWriter writer) {
      super.render(writer);
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
      super._shallowCopyFrom((PaletteSelector)source);
      this.root = ((PaletteSelector)source).root;
      this.paletteList = ((PaletteSelector)source).paletteList;
      return this;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }

   static final class PaletteItem extends ImageListItem {
      public PaletteItem(String key, int index) {
         // The item carries no image of its own; its key is the palette name and its index is the
         // name's position in the labels.
         super(null, false, index);
         super.setKey(key);
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }

   static final class PaletteSelectorLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {
      public PaletteSelectorLogic() {
      }

      public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { apply(states, context); }

      public void apply(Dictionary<String, ContextMenuControlState> states, ActionContext context) {
         // Turns each %7c, the URL-encoded form of '|', in the posted list value back into '|'
         // before the name is set as the chart's palette.
         String palette = com.belnevo.sfxnet.System.String.replace(((ContextMenuControlState)states.getItem("m_paletteList")).value, "%7c", "|");
         ((Chart)context.getTarget()).setPalette(palette);
         // Asks for the chart to be redrawn with the new palette.
         context.setRedraw(true);
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }
}
