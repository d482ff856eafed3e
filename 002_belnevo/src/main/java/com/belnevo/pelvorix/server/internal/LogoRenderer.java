/*
 * Chart adornment that paints an information panel. The panel holds a background fill registered
 * as a hot spot, logo images picked by the space available, an optional scaled-down picture of the
 * chart itself, and two lines of text. The link and the chart picture are cached in fields.
 * onRefresh drops the picture so the next renderSelf renders the chart again, and _shallowCopyFrom
 * shares both fields with the copy. renderSelf lays out the panel from top to bottom:
 * measureTextHeight sizes the texts before drawText paints them, and static getters read engine
 * properties that fall back to built-in defaults.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.ClipState;
import com.belnevo.server.internal.ImageAttributes;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Link;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.NotImplementedException;
import com.belnevo.sfxnet.internal.RenderException;

public final class LogoRenderer extends AdornmentBase implements ICommandContext, IHotSpot {
    /**
     * Built lazily by getLink and reused after that.
     */
    private Link link = null;
    /**
     * Picture of the chart, built on the first render that has room for it and disposed by
     * onRefresh.
     */
    private Image cachedLogoImage = null;

    public LogoRenderer(Chart chart) {
        super(chart);
    }

    public String getHotSpotId() { return getDescription(); }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public ILink getLink() {
        // The URL is read from the engine setting once; a later change to that setting is not seen
        // while this link exists.
        if (link == null) {
            link = new Link();
            link.setUrl(com.belnevo.sfxnet.System.String.concat((Object) "http://", (Object) getUpgradeUrl(chart)));
        }
        return link;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected void onRefresh() {
        // Disposing the picture here makes the next renderSelf render the chart again at the
        // current size.
        if (cachedLogoImage != null) {
            cachedLogoImage.dispose();
            cachedLogoImage = null;
        }
    }

    @Override
    protected int renderSelf(int options, IGraphicsEx graphics, Rectangle bounds, AdornmentState state, final AdornmentSettings settings) {
        final int PRELOGO_SPACING = 10;

        Point offset = new Point(0, 0);

        // Background.
        Color bkColor = state.borderColor.copy();
        Rectangle bkRect = bounds.copy();
        Rectangle descrBox = bounds.copy();
        SolidBrush bkBrush = new SolidBrush(bkColor.copy());
        // Only the background fill is tagged with this hot spot, so the whole panel area is the
        // hot-spot region. The tag is cleared before anything else is drawn.
        graphics.setHotSpot(this);
        graphics.fillRectangle(bkBrush, null, bounds.copy());
        graphics.setHotSpot(null);
        graphics.flush();
        bkBrush.dispose();

        // Leave place for the padding.
        descrBox.deflate(ambient.getLayoutInfo().padding);
        // From here descrBox is the padded box the texts are drawn in, while bkRect keeps the full
        // area and later serves as the clip.
        Utils.assignRectangle(bounds, descrBox);

        Point descPos = new Point(0, 0);
        Point logoImagePos = new Point(0, 0);
        String logoImage = "LogoSmall";
        String mediumImage = null;
        int descSize = 8;
        // Text is black on light backgrounds (brightness above 0.5) and white otherwise.
        Color foreColor = (bkColor.getBrightness() > 0.5 ? Color.getBlack() : Color.getWhite()).copy();
        // descM is the bottom line, formatted with the name from getDevStudioName; desc is the
        // line drawn under the images.
        String descM = com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), ambient.getString("DevStudioMsg"),
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(getDevStudioName(chart))});
        String desc = ambient.getString("DevStudioUse");
        int decription2Height = measureTextHeight(graphics, descSize, descM, bounds.copy());
        // The top image starts PRELOGO_SPACING (10) pixels below the top of the box.
        logoImagePos.setY(bounds.getTop() + PRELOGO_SPACING + offset.getY());

        // Select the images and the text size by the available width.
        int logoHeight = 54;
        int mediumFontSize;
        // Under 200 pixels wide, only the large logo (82 high) is used, with 10-point text. Under
        // 600, the small side image is used with 12-point text. Wider boxes get the large side
        // image with 14-point text.
        if (bounds.getWidth() < 200) {
            logoImage = "Logo";
            logoHeight = 82;
            mediumFontSize = 10;
        } else if (bounds.getWidth() < 600) {
            mediumImage = "DevStudioSmall";
            mediumFontSize = 12;
        } else {
            mediumImage = "DevStudio";
            mediumFontSize = 14;
        }
        int decription1Height = measureTextHeight(graphics, mediumFontSize, desc, bounds.copy());
        // textBottomPos is the lowest pixel the upper text needs, and the fallbacks below compare
        // it with the box height.
        int textTopPos = logoImagePos.getY() + logoHeight;
        int textBottomPos = textTopPos + decription1Height;

        // If the height is too small, use the smallest logo or no logo at all.
        if (bounds.getHeight() < textBottomPos) {
            // Example with top 0 and a 20-pixel text: the large logo needs 10 + 82 + 20 = 112. A
            // 100-pixel box falls back to the 54-pixel logo without spacing, which needs 74. Both
            // fallbacks drop the side image.
            logoImage = "LogoSmall";
            logoHeight = 54;
            logoImagePos.setY(bounds.getTop() + offset.getY());
            textTopPos = logoImagePos.getY() + logoHeight;
            textBottomPos = textTopPos + decription1Height;

            if (bounds.getHeight() < textBottomPos) {
                logoImage = null;
                logoHeight = 0;
                textTopPos = logoImagePos.getY();
                textBottomPos = textTopPos + decription1Height;
            }
            mediumImage = null;
        }

        ImageAttributes logoAttrs = null;
        // The images come from shared resources, so loading them and reading their sizes happens
        // under the shared pool lock.
        AdornmentBase.sharedPool.lock();
        Image logoImg = loadImage(logoImage);
        Image mediumImg = loadImage(mediumImage);
        int logoWidth = logoImg != null ? logoImg.getWidth() : 0;
        Size mediumSize = (mediumImg != null ? mediumImg.getPixelSize() : Size.EMPTY).copy();
        AdornmentBase.sharedPool.unlock();

        bkRect.copy().offset(offset.copy());

        if (mediumImg != null) {
            logoAttrs = new ImageAttributes();
            // Tint the image with the text color.
            if (Color.areEqual(foreColor.copy(), Color.getWhite().copy())) {
                ColorMatrix logoMx1 = new ColorMatrix();
                logoMx1.setRedScale(foreColor.getR() / 255.0F);
                logoMx1.setGreenScale(foreColor.getG() / 255.0F);
                logoMx1.setBlueScale(foreColor.getB() / 255.0F);
                logoAttrs.setColorMatrix(logoMx1, 0, 1);
            }

            int logoTotalWidth = logoWidth + mediumSize.getWidth();
            // The logo and side image are centred as one group, and the side image is centred
            // vertically against the logo height.
            logoImagePos.setX(bounds.getLeft() + (bounds.getWidth() - logoTotalWidth) / 2 + offset.getX());
            descPos.setX(logoImagePos.getX() + logoWidth);
            descPos.setY(logoImagePos.getY() + (logoHeight - mediumSize.getHeight()) / 2);
        } else {
            // Without a side image, only the logo is centred.
            logoImagePos.setX((bounds.getLeft() + bounds.getRight() - logoWidth) / 2);
        }

        // Drawing is clipped to the full panel area until the end of the method.
        ClipState descClipState = graphics.createClip(RectangleF.fromRectangle(bkRect.copy()).copy());
        graphics.setClip(descClipState);
        ShapeRenderer.fillBackground(graphics, bkRect.copy(), Color.EMPTY.copy());

        // Skip the bottom text when it does not fit.
        if (bounds.getHeight() < textBottomPos + decription2Height) {
            // A zero font size makes drawText skip the bottom line.
            decription2Height = descSize = 0;
        }

        Size desiredSize = Size.EMPTY.copy();
        if (mediumImg != null) {
            // Decide if a preview of the chart can be added below the texts.
            if (bounds.getWidth() > 200) {
                // The chart picture takes the group's width at a 5:3 aspect, so a 300-pixel group
                // asks for 300 x 180.
                desiredSize.setWidth(logoWidth + mediumSize.getWidth());
                desiredSize.setHeight(desiredSize.getWidth() * 3 / 5);

                // Space left after the texts.
                int screenH = bounds.getHeight() - (textBottomPos + decription2Height);

                // If that height does not fit under the texts, it shrinks to the free height minus
                // 10 when more than 80 pixels are free; otherwise the picture is dropped. Example:
                // 150 free pixels give 140 x 233.
                if (screenH - desiredSize.getHeight() < 0) {
                    if (screenH > 80) {
                        desiredSize.setHeight(screenH - PRELOGO_SPACING);
                        desiredSize.setWidth(desiredSize.getHeight() * 5 / 3);
                    } else {
                        desiredSize.assign(Size.EMPTY);
                    }
                }

                if (!desiredSize.isEmpty()) {
                    // Center the whole content vertically.
                    int move = (screenH - desiredSize.getHeight()) / 2;

                    logoImagePos.setY(logoImagePos.getY() + move);
                    descPos.setY(descPos.getY() + move);
                    textTopPos += move;
                    textBottomPos += move;
                }
            }

            AdornmentBase.sharedPool.lock();
            if (logoImg != null) {
                graphics.drawImage(logoImg, logoImagePos.getX(), logoImagePos.getY());
            }

            if (mediumImg != null) {
                if (logoAttrs == null) {
                    graphics.drawImage(mediumImg, descPos.getX(), descPos.getY());
                } else {
                    graphics.drawImage(mediumImg, new Rectangle(descPos.copy(), mediumSize.copy()).copy(), 0, 0,
                            mediumSize.getWidth(), mediumSize.getHeight(), 2, logoAttrs);
                    // The colour attributes serve only this draw and are disposed right after it.
                    logoAttrs.dispose();
                }
            }
            AdornmentBase.sharedPool.unlock();

            if (!desiredSize.isEmpty()) {
                IAdornment tabAdorner = null;
                Color oldColor = Color.EMPTY.copy();
                boolean addTempAdornments = false;
                // The chart is rendered into the cache only once, and later renders reuse it until
                // onRefresh clears it.
                if (cachedLogoImage == null) {
                    addTempAdornments = true;
                    tabAdorner = pane.getTabAdornment();
                    // Only an explicitly set back colour is saved, so it can be put back
                    // afterwards.
                    if (chart.ShouldSerializeBackColor()) {
                        oldColor.assign(chart.getBackColorInternal());
                    }
                    // This adornment and the tab adornment are detached so the captured chart does
                    // not contain this panel. Updates stay suspended while the chart is resized
                    // and captured.
                    pane.setAdornment(null);
                    pane.setTabAdornment(null);
                    chart.getEngine().suspendUpdates();

                    // Try a high-res metafile first, fall back to a low-res bitmap.
                    try {
                        chart.setFlag4000(true);
                        // The render sizes are 4x and 2x the target, for example 1200 x 720 and
                        // 600 x 360 for a 300 x 180 target; either is scaled down when drawn.
                        chart.setRenderSize(new Size(desiredSize.getWidth() * 4, desiredSize.getHeight() * 4));
                        cachedLogoImage = chart.createMetafile((DataStream) null);
                    } catch (RenderException e) {
                        chart.setRenderSize(new Size(desiredSize.getWidth() * 2, desiredSize.getHeight() * 2));
                        cachedLogoImage = chart.createBitmap((DataStream) null);
                    }
                    chart.setFlag4000(false);
                    chart.getEngine().resumeUpdates();
                }

                // The picture is centred under the image group and placed right below the upper
                // text.
                int altDescLoc = logoImagePos.getX()
                        + (logoWidth + mediumSize.getWidth() - desiredSize.getWidth()) / 2;
                Rectangle rectangle = new Rectangle(altDescLoc, textBottomPos, desiredSize.getWidth(), desiredSize.getHeight());
                graphics.drawImage(cachedLogoImage, RectangleF.fromRectangle(rectangle.copy()).copy());

                // Only the render that built the cache restores the adornments, back colour and
                // render size, then refreshes the pane.
                if (addTempAdornments) {
                    pane.setAdornment(this);
                    pane.setTabAdornment(tabAdorner);

                    if (!oldColor.isEmpty()) {
                        chart.setBackColorInternal(oldColor);
                    }
                    chart.setRenderSize(Size.EMPTY);
                    pane.refresh(null, 3);
                }
            }

            // The upper text sits at textTopPos, while a y of -1 pins the bottom line to the
            // bottom of descrBox.
            drawText(graphics, descrBox.copy(), textTopPos, mediumFontSize, desc, foreColor.copy());
            drawText(graphics, descrBox.copy(), -1, descSize, descM, foreColor.copy());
        }

        graphics.setClip((ClipState) null);
        descClipState.dispose();
        return 1;
    }

    // A negative y places the text at the bottom of the box.
    public static void drawText(IGraphicsEx g, Rectangle where, int y, int fontSize, String fontText, Color fontColor) {
        // A font size of 0 draws nothing. Text is centred horizontally, and at a fixed y it
        // switches to left alignment when it is wider than the box.
        if (fontSize != 0) {
            Font font = new Font("Verdana", fontSize);
            Brush brush = new SolidBrush(fontColor.copy());
            StringFormat textFmt = new StringFormat();
            Size textSize = g.measureString(fontText, font, 0, false).toSize().copy();
            textFmt.setAlignment(1);

            // Setting y changes the passed rectangle itself, which is why renderSelf passes
            // copies.
            if (y < 0) {
                textFmt.setLineAlignment(2);
            } else {
                where.setY(y);
                if (textSize.getWidth() > where.getWidth()) {
                    textFmt.setAlignment(0);
                }
            }
            g.drawString(fontText, font, brush, RectangleF.fromRectangle(where.copy()).copy(), textFmt);

            textFmt.dispose();
            brush.dispose();
            font.dispose();
        }
    }

    /**
     * Returns 0 for a size-0 font, the font height when the text is null, and otherwise the height
     * of the text wrapped to the width of rect.
     */
    private static int measureTextHeight(IGraphicsEx g, int fontSize, String fontText, Rectangle rect) {
        int result = 0;
        if (fontSize != 0) {
            Font font = new Font("Verdana", fontSize);

            int textHeight = 0;
            if (fontText == null) {
                textHeight = (int) g.getFontHeight(font);
            } else {
                textHeight = (int) g.measureString(fontText,
                        font, rect.getWidth(), false).getHeight();
            }
            font.dispose();
            return textHeight;
        }
        return result;
    }

    /**
     * Returns the engine property for key, or defaultValue when that property is null.
     */
    private static String getSetting(Chart chart, String key,
                                     String defaultValue) {
        String setting = chart.getEngine().getProperty(key);
        String result = null;
        return setting == null ? defaultValue : setting;
    }

    public static String getUpgradeUrl(Chart chart) {
        return getSetting(chart, "DSU",
                "www.chartvendor.example/upgradedevstudio/");
    }

    public static String getDevStudioName(Chart chart) {
        return getSetting(chart, "DSN", "Example Charts Inc");
    }

    /**
     * A null name yields null; otherwise the image is looked up as a resource named imageName with
     * .png appended.
     */
    private static Image loadImage(String imageName) {
        Image img = null;
        return imageName == null ? null : (Image) Chart.getStringResource(com.belnevo.sfxnet.System.String.concat((Object) imageName, (Object) ".png"), true);
    }

    public int updateMenu(MenuUpdate update) { return attachPlacement(update); }

    public int attachPlacement(MenuUpdate update) {
        update.title = "";
        throw new NotImplementedException();
    }

    public void executeCommand(CommandEvent p) {
        throw new NotImplementedException();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object p) {
        // The link and the cached picture are shared with p as references, not duplicated.
        super._shallowCopyFrom((LogoRenderer) p);
        link = ((LogoRenderer) p).link;
        cachedLogoImage = ((LogoRenderer) p).cachedLogoImage;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
