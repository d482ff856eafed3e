/*
 * Menu container that holds one gallery form, obtained from FormLocator and named by the subclass
 * key during construction. addDefaultForm adds that form to the menu forms, and canShow asks it
 * whether it has items for the given chart. containerTypeFor maps an element's gallery type and
 * bar shape to the concrete subclass.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.server.internal.data.FormLocator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public abstract class GalleryContainer
  extends MenuContainer
{
  private GalleryForm galleryForm = null;
  
  /**
   * getKey is called here, during construction, so a subclass override must not rely on its own
   * instance fields.
   */
  public GalleryContainer()
  {
    this.galleryForm = ((GalleryForm)FormLocator.getInstance().locate(GalleryForm.class));
    this.galleryForm.setGalleryName(getKey());
  }
  
  protected abstract String getKey();
  
  /**
   * The constructor already set up the gallery form, as MenuContainer_1 needs nothing here either.
   */
  @Override
  public void onInit()
  {
  }

  /**
   * Adds the same galleryForm that the constructor located, once per call.
   */
  @Override
  public void addDefaultForm()
  {
    super.getMenuForms().add(this.galleryForm);
  }
  
  /**
   * For example, gallery type 20 with bar shape 0 gives GalleryHorizontalBarContainer. A gallery
   * type that is not listed, or type 2 or 20 with a bar shape other than 0, 2 or 3, leaves the
   * result null. GalleryExtensionContainer is never returned.
   */
  public static Type containerTypeFor(com.belnevo.pelvorix.server.internal.ElementAttributes ea)
  {
    Type containerType = null;
    switch (ea.galleryType)
    {
    case 2: 
      switch (ea.barShape)
      {
      case 0: 
        containerType = Type.fromClass(GalleryBarContainer.class);
        break;
      case 2: 
        containerType = Type.fromClass(GalleryConeContainer.class);
        break;
      case 3: 
        containerType = Type.fromClass(GalleryPyramidContainer.class);
      }
      break;
    case 14: 
      containerType = Type.fromClass(GalleryPyramidContainer.class);
      
      break;
    case 20: 
      switch (ea.barShape)
      {
      case 0: 
        containerType = Type.fromClass(GalleryHorizontalBarContainer.class);
        break;
      case 2: 
        containerType = Type.fromClass(GalleryConeContainer.class);
        break;
      case 3: 
        containerType = Type.fromClass(GalleryPyramidContainer.class);
      }
      break;
    case 18: 
      containerType = Type.fromClass(GallerySurfaceContourContainer.class);
      
      break;
    case 3: 
    case 19: 
      containerType = Type.fromClass(GalleryAreaContainer.class);
      
      break;
    case 8: 
    case 1: 
    case 6: 
      containerType = Type.fromClass(GalleryLineContainer.class);
      
      break;
    case 10: 
      containerType = Type.fromClass(GallerySurfaceContourContainer.class);
      
      break;
    case 7: 
      containerType = Type.fromClass(GalleryCombinationContainer.class);
      
      break;
    case 15: 
      containerType = Type.fromClass(GalleryBubbleContainer.class);
      
      break;
    case 13: 
    case 5: 
      containerType = Type.fromClass(GalleryPieDoughnutContainer.class);
      
      break;
    case 9: 
    case 16: 
    case 17: 
      containerType = Type.fromClass(GalleryFinancialContainer.class);
      
      break;
    case 4: 
    case 12: 
      containerType = Type.fromClass(GalleryScatterContainer.class);
      
      break;
    case 11: 
      containerType = Type.fromClass(GalleryRadarPolarContainer.class);
    }
    return containerType;
  }
  
  @Override
  public void createItems() {}
  
  /**
   * A context that is not a Chart is passed to the form as null.
   */
  @Override
  protected boolean canShow(com.belnevo.sfxnet.System.Object context)
  {
    return this.galleryForm.hasAvailableItems((context instanceof com.belnevo.pelvorix.server.internal.Chart) ? (com.belnevo.pelvorix.server.internal.Chart)context : null);
  }
  
  /**
   * Shares the gallery form reference with ms rather than locating a new one.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object ms)
  {
    super._shallowCopyFrom((GalleryContainer)ms);
    this.galleryForm = ((GalleryContainer)ms).galleryForm;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
}
