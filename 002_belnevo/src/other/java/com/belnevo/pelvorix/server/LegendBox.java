/*
 * Public wrapper for an internal legend box, built on DockableBar, whose inherited netBar holds
 * the internal object. Each property is forwarded through getNETLegendBox and converted on the
 * way. Enums map to and from integer codes, style flag sets to and from one combined value, and
 * fonts and colors pass through the sfxnet resolvers. Collections are wrapped by their own
 * resolvers. The nested Resolver maps between wrapper and internal object, reusing the wrapper
 * recorded in mApiObject when there is one. Loading the class registers the type pair with
 * TypeRegistry.
 */
package com.belnevo.pelvorix.server;

public final class LegendBox extends com.belnevo.pelvorix.server.DockableBar {
    static {
        // Runs at class load, so the registration exists before the first instance is built.
        com.belnevo.pelvorix.server.LegendBox.Resolver.init();
	}
    public LegendBox() {
        // Creates a fresh internal legend box and wraps it.
        this(new com.belnevo.pelvorix.server.internal.LegendBox());
    }

    private com.belnevo.pelvorix.server.internal.LegendBox getNETLegendBox() {
        // Casts the inherited netBar back to the internal legend box type that the constructors
        // pass to super.
        return (com.belnevo.pelvorix.server.internal.LegendBox) super.netBar;
    }
    public ContentLayout getContentLayout() {
        // The internal layer reports the layout as an integer code, which is turned back into the
        // enum here.
        return com.belnevo.pelvorix.server.ContentLayout.Resolver.getEnumValue(this.getNETLegendBox().getContentLayout());
    }
    public void setContentLayout(ContentLayout value) {
        // A null layout has no code to pass on, so it is rejected up front with
        // IllegalArgumentException.
        if (value == null)
            throw new IllegalArgumentException();

        this.getNETLegendBox().setContentLayout(value.getUnderlyingValue());
    }

    public java.util.List<com.belnevo.pelvorix.server.CustomLegendItem> getCustomItems() {
        // The fromapi collection resolver wraps the internal custom item collection, and the
        // result is cast to a List of CustomLegendItem without a type check.
        return (java.util.List<com.belnevo.pelvorix.server.CustomLegendItem>)com.belnevo.pelvorix.server.internal.fromapi.CustomLegendItemCollection.Resolver.getAPIObject(this.getNETLegendBox().getCustomItems());
    }
    public java.awt.Font getFont() {
        return (java.awt.Font)com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(this.getNETLegendBox().getFont());
    }
    public void setFont(java.awt.Font value) {
        this.getNETLegendBox().setFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
    }

    public HighlightLegendAttributes getHighlight() {
        return (HighlightLegendAttributes) HighlightLegendAttributes.Resolver.getAPIObject(this.getNETLegendBox().getHighlight());
    }

    public LegendItemAttributesCollection getItemAttributes() {
        return (com.belnevo.pelvorix.server.LegendItemAttributesCollection) LegendItemAttributesCollection.Resolver.getAPIObject(this.getNETLegendBox().getItemAttributes());
    }

    public double getLineSpacing() {
        return this.getNETLegendBox().getLineSpacing();
    }
    public void setLineSpacing(double value) {
        this.getNETLegendBox().setLineSpacing(value);
    }

    public int getMarginX() {
        return this.getNETLegendBox().getMarginX();
    }
    public void setMarginX(int value) {
        this.getNETLegendBox().setMarginX(value);
    }

    public int getMarginY() {
        return this.getNETLegendBox().getMarginY();
    }
    public void setMarginY(int value) {
        this.getNETLegendBox().setMarginY(value);
    }

    public boolean isPlotAreaOnly() {
        return this.getNETLegendBox().isPlotAreaOnly();
    }
    public void setPlotAreaOnly(boolean value) {
        this.getNETLegendBox().setPlotAreaOnly(value);
    }

    public java.util.EnumSet<LegendBoxStyles> getStyle() {
        // LegendBoxStyles.Resolver expands the internal combined style value into an EnumSet;
        // setStyle performs the reverse combine.
        return LegendBoxStyles.Resolver.toEnumSet(this.getNETLegendBox().getStyle());
    }
    public void setStyle(java.util.EnumSet<LegendBoxStyles> value) {
        // Null is rejected. An empty set is accepted and passed on as whatever
        // combineUnderlyingValues yields for no flags.
        if (value == null)
            throw new IllegalArgumentException();

        this.getNETLegendBox().setStyle(com.belnevo.pelvorix.server.LegendBoxStyles.combineUnderlyingValues(value));
    }
    public java.awt.Color getTextColor() {
        return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(this.getNETLegendBox().getTextColor());
    }
    public void setTextColor(java.awt.Color value) {
        this.getNETLegendBox().setTextColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }

    public java.util.List<com.belnevo.pelvorix.server.TitleDockable> getTitles() {
        // toApiList converts the internal title collection, using the TitleDockable resolver for
        // each element.
        return (java.util.List<com.belnevo.pelvorix.server.TitleDockable>)com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.toApiList(this.getNETLegendBox().getTitles(), com.belnevo.pelvorix.server.TitleDockable.Resolver.getResolver());
    }

    /**
     * This and the other reset methods forward to the internal method of the same name.
     */
    public void resetContentLayout() {
        this.getNETLegendBox().resetContentLayout();
    }

    public void resetFont() {
        this.getNETLegendBox().resetFont();
    }

    public void resetLineSpacing() {
        this.getNETLegendBox().resetLineSpacing();
    }

    public void resetMarginX() {
        this.getNETLegendBox().resetMarginX();
    }

    public void resetMarginY() {
        this.getNETLegendBox().resetMarginY();
    }

    public void resetPlotAreaOnly() {
        this.getNETLegendBox().resetPlotAreaOnly();
    }

    public void resetStyle() {
        this.getNETLegendBox().resetStyle();
    }

    public void resetTextColor() {
        this.getNETLegendBox().resetTextColor();
    }

    public void sizeToFit() {
        this.getNETLegendBox().sizeToFit();
    }



    public LegendBox(com.belnevo.pelvorix.server.internal.LegendBox nativeBar) {
        super(nativeBar);
    }

    public String toString() {
        return ((com.belnevo.pelvorix.server.internal.LegendBox)super.netBar).ToString();
    }

    /**
     * Null or a non-LegendBox compares unequal; otherwise the internal objects decide, with
     * val.netBar passed as the other side.
     */
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.LegendBox val = obj instanceof com.belnevo.pelvorix.server.LegendBox ? (com.belnevo.pelvorix.server.LegendBox)obj : null;
        if (val == null)
            return false;

        return ((com.belnevo.pelvorix.server.internal.LegendBox)super.netBar).Equals(val.netBar);
    }

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
	    private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
	    public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(LegendBox.class, com.belnevo.pelvorix.server.internal.LegendBox.class);
        }
        public static Object getNETObject(Object obj){
            if (obj == null)
                return null;

            if (obj instanceof com.belnevo.pelvorix.server.LegendBox)
			    return ((com.belnevo.pelvorix.server.LegendBox)obj).netBar;

			// Any type other than LegendBox throws; for a LegendBox the result is its inherited
			// netBar, the internal object itself.
			throw new IllegalArgumentException();
		}
        public static Object getAPIObject(Object obj){
            if (obj == null)
                return null;

            // Returns the wrapper already recorded on the internal object. A new LegendBox is
            // built around it only when none is recorded.
            if (obj instanceof com.belnevo.pelvorix.server.internal.LegendBox && ((com.belnevo.pelvorix.server.internal.LegendBox)obj).mApiObject != null)
			    return ((com.belnevo.pelvorix.server.internal.LegendBox)obj).mApiObject;

            if (obj instanceof com.belnevo.pelvorix.server.internal.LegendBox)
				return new com.belnevo.pelvorix.server.LegendBox((com.belnevo.pelvorix.server.internal.LegendBox)obj);

			throw new IllegalArgumentException();
		}
        public Object getNetObject(Object obj){
            return getNETObject(obj);
        }
        public Object getApiObject(Object obj){
            return getAPIObject(obj);
        }
        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver(){
            // Built on the first call; later calls return the same instance.
            if (resolver == null)
                resolver = new Resolver();
            return resolver;
        }
	}
}
