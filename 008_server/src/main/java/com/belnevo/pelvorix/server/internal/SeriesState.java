/*
 * Per-series state record tied to an owner Extent and an index. It holds enabled and selected
 * flags, title, caption and url strings, and a long offset. Owner, index and offset are fixed at
 * construction and change only through assign, while the other fields have setters.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class SeriesState extends com.belnevo.sfxnet.System.Object {
   private boolean enabled = false;
   private boolean selected = false;
   private String title = null;
   private String caption = null;
   private String url = null;
   private int index = 0;
   private Extent owner = null;
   private long offset = 0;
   /**
    * A new state starts enabled with an empty title, caption and url; caption starts as the same
    * empty string as title but is set separately afterwards.
    */
   public SeriesState(Extent owner, int index, boolean selected, long offset) {
      this.enabled = true;
      this.offset = offset;
      this.selected = selected;
      this.title = com.belnevo.sfxnet.System.String.Empty.mValue;
      this.caption = this.title;
      this.url = com.belnevo.sfxnet.System.String.Empty.mValue;
      this.index = index;
      this.owner = owner;
   }
   /**
    * Same as the full constructor with an offset of 0.
    */
   public SeriesState(Extent owner, int index, boolean selected) {
      this(owner, index, selected, 0L);
   }
   public Extent getOwner() {
      return this.owner;
   }
   public int getIndex() {
      return this.index;
   }
   public boolean getEnabled() {
      return this.enabled;
   }
   public void setEnabled(boolean value) {
      this.enabled = value;
   }
   public boolean getSelected() {
      return this.selected;
   }
   public void setSelected(boolean value) {
      this.selected = value;
   }
   public String getCaption() {
      return this.caption;
   }
   public void setCaption(String value) {
      this.caption = value;
   }
   /**
    * Returns whatever setUrl last stored; no checking or escaping happens here.
    */
   public String getUrl() {
      return this.url;
   }
   public void setUrl(String value) {
      this.url = value;
   }
   public String getTitle() {
      return this.title;
   }
   public void setTitle(String value) {
      this.title = value;
   }
   public long getOffset() {
      return this.offset;
   }
   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value) {
      // Copies every field, including owner and index, so the target then reports the source's
      // position and owner.
      super.assign((SeriesState)value);
      this.enabled = ((SeriesState)value).enabled;
      this.selected = ((SeriesState)value).selected;
      this.title = ((SeriesState)value).title;
      this.caption = ((SeriesState)value).caption;
      this.url = ((SeriesState)value).url;
      this.index = ((SeriesState)value).index;
      this.owner = ((SeriesState)value).owner;
      this.offset = ((SeriesState)value).offset;
      return this;
   }
   public static Assembly GetAssembly() {
      return (Assembly)new PelvoRix_WebForms();
   }
}
