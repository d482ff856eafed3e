/*
 * Holds a single background colour and mirrors it as an ARGB int into item 1 of an attached
 * ItemStore. Before an owner is set, the colour lives only in the local field. setState then
 * pushes a non-empty colour, and later calls to setColor2 update both places and invalidate the
 * owner's row store. The layout, sizing, drawing and change callbacks do nothing, and getColor and
 * setColor ignore the stored colour.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ItemStore;
import com.belnevo.pelvorix.server.internal.LayoutElement2;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ComponentBase;

public class SolidBackground extends ComponentBase implements LayoutElement2,ChangeListener,IBackgroundAdornment
{
  private ItemStore owner;
  private Color color;
  public SolidBackground(){
    this.owner = null;
    this.color = new Color();}
  public SolidBackground(Color aColor){
    this.owner = null;
    this.color = new Color();
    color.setFrom(aColor);}
  public int getFlags(){
    return 0;
    }
  public ItemStore getState(){
    return owner;}
  public void setState(ItemStore value){
    owner = value;
    // Passing null while a non-empty colour is stored throws NullPointerException, because setItem
    // is then called on null.
    if (!color.isEmpty().mValue) owner.setItem(1, color.toArgb());}
  public Color getColor(){
    return Color.Empty;}
  public void setColor(Color value){}
  public String getTypeName(){
    return getNetType().getTypeName();}
  public void setTypeName(String value){
  }
  public Color getColor2(){
    if (owner == null)
      return this.color;
    // With an owner, the value comes from colour slot 0 of its row store, not from the local
    // field.
    return owner.getRowStore().getColor(0);
  }
  public void setColor2(Color value){
    // The local colour is updated even when there is no owner, so a later setState can push it.
    color.setFrom(value);
    if (owner != null){
      owner.setItem(1, value.toArgb());
      owner.getRowStore().invalidate();
      owner.setFlags(false, false);}}
  @Override()
  public String ToString(){
    return "Solid Color";}
  public boolean ShouldSerializeColor(){
    return !this.color.isEmpty().mValue;
  }
  public void resetColor(){
    setColor2(Color.Empty);}
  public void handleChange(boolean type,ChartPropertyBag parent){}
  public int applyElementInfo(LayoutElement2.ElementInfo info){return 0;}
  public void draw(ChartGraphics graphics,Rectangle bounds,Color transformColor){}
  public void applySizeInfo(LayoutElement2.SizeInfo info){}
  public void applyElementRef(LayoutElement2.ElementRef parent){
    parent.end = 0;
    parent.start = parent.end;}
  public void reset(){}
  @Override()
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object aSource){
    super.assign((SolidBackground)aSource);
    // The owner reference is shared with the source, while the colour is set into this object's
    // own Color through setFrom.
    owner = ((SolidBackground)aSource).owner;
    color.setFrom(((SolidBackground)aSource).color);
    return this;}
  @Override()
  public void initFields(){
    super.initFields();
    initColor();}
  public void initColor(){
    color = new Color();}
  public static Assembly GetAssembly(){
    return new PelvoRix_WebForms_Adornments();}}
