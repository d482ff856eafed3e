/*
 * Draws a branded overlay over a chart. It installs itself as the frame's painter, fills the area
 * with the border colour and draws the previously installed painter underneath. On top it draws a
 * logo and banner sized to the available room, a scaled preview rendering of the chart itself, and
 * two localized messages. attach must run before applyElementInfo because it records that earlier
 * painter, and detach hands the painter back to the chart as its background. Message text comes
 * from the host's localize call and from key=value pairs in the license caption, and a static
 * ResourceLock brackets each image load and draw.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DockableFrame;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.RenderException;
import com.belnevo.sfxnet.internal.ResourceLock;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.TextBlock;

public final class DevStudioLogo extends com.belnevo.sfxnet.System.Object implements LayoutElement2, ChartElement3
{
    /**
     * Static, so all instances share one lock; begin and end surround each image load and each
     * group of image draws.
     */
    private static ResourceLock sharedPool = null;
    private Chart chart = null;
    private ChartHost host = null;
    private ItemStore parent = null;
    private LayoutElement2 savedState = null;
    /**
     * Cached preview image of the chart, rendered once in applyElementInfo and reused until
     * dispose releases it.
     */
    private Image logo = null;
    private Link link = null;
    /**
     * attach and applyElementInfo call methods on this frame, so they require the chart's event
     * handler to be a DockableFrame.
     */
    private DockableFrame frame = null;

    public DevStudioLogo(Chart chart)
    {
        super();
        this.chart = chart;
        // The chart also serves as host for scale information and localized text, and as the
        // initial parent store.
        this.host = chart;
        com.belnevo.sfxnet.System.Object handler = (com.belnevo.sfxnet.System.Object) this.chart.getEventHandler();
        this.frame = handler instanceof DockableFrame ? (DockableFrame) handler : null;
        this.parent = chart;
    }

    public int getFlags() { return 0; }

    public ItemStore getState() { return this.parent; }
    public void setState(ItemStore parent) { this.parent = parent; }

    public Color getColor() { return Color.Empty; }
    public void setColor(Color color) { }

    public int getLayer() { return 1; }

    public com.belnevo.sfxnet.System.Object getTag() { return null; }

    public void attach()
    {
        this.savedState = this.frame.getPainter();
        this.frame.setPainter(this);
    }

    public void detach()
    {
        if (this.logo != null)
        {
            this.logo.dispose();
        }

        this.chart.setBackground(this.savedState);
    }

    private static void attachFrame(DockableFrame dockableFrame)
    {
    }

    private static void detachFrame(DockableFrame dockableFrame)
    {
    }

    private static void resetFrame(DockableFrame dockableFrame)
    {
    }

    private static void reset()
    {
    }

    public void applySizeInfo(SizeInfo data)
    {
    }

    public void applyElementRef(ElementRef ref)
    {
        // Both ends are set to zero, so this element reports an empty range.
        ref.start = 0;
        ref.end = 0;
    }

    public void draw(ChartGraphics graphics, Rectangle bounds, Color color)
    {
    }

    private static Image loadImage(String name)
    {
        // A null name yields null, so the layout code can clear a name to mean "no image";
        // otherwise ".png" is appended and the name is looked up as a chart resource.
        return name == null ? (Image) null : (Image) Chart.getResource(com.belnevo.sfxnet.System.String.concat(name, ".png"), true);
    }

    public int applyElementInfo(ElementInfo data)
    {
        Point loc = new Point(0, 0);
        // The placement's border colour fills the whole area and also decides below whether the
        // text is black or white.
        Color color = data.placement.borderColor.copy();
        int showMsg = 1;
        Rectangle bounds = data.bounds.copy();
        Rectangle textBounds = data.bounds.copy();
        SolidBrush background = new SolidBrush(color.copy());

        // Content points at this element only while the fill runs and is cleared right after.
        data.owner.setContent(this);
        data.owner.fillBounds(background, data.bounds.copy());
        data.owner.setContent(null);
        background.dispose();

        // textBounds keeps the original location but takes the size of the host's outer margins.
        textBounds.setSize(new com.belnevo.sfxnet.System.Drawing.Size(this.host.getScaleInfo().outerMargins.getWidth(), this.host.getScaleInfo().outerMargins.getHeight()));

        ChartRenderHelper.RectPair pair = new ChartRenderHelper.RectPair(data.bounds, textBounds);

        // swapBounds works on the pair, and both rectangles are then set from it, so data.bounds
        // may change at this point.
        ChartRenderHelper.swapBounds(pair);
        data.bounds.setBounds(pair.first);
        textBounds.setBounds(pair.second);

        Point pt = new Point(0, 0);
        Point pt1 = new Point(0, 0);
        String logoName = "LogoSmall";
        String bannerName = null;
        int spacing = 0;
        int messageFontSize = 8;
        // Brightness above 0.5 gives black text and anything else white; the same colour also
        // tints the banner below.
        Color textColor = (color.getBrightness().mValue > .5D ? Color.getBlack() : Color.getWhite()).copy();
        // The localized message is formatted with the company name, taken from the license caption
        // or from its default.
        String msgFormat = com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), this.host.localize("DevStudioMsg"),
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(DevStudioLogo.getCompanyName(this.chart))});
        String downloadMsg = this.host.localize("DevStudioUse");
        // Measured at size 8 across the full width; the result later decides whether this message
        // still fits.
        int msgHeight = DevStudioLogo.measureText(data.owner, messageFontSize, msgFormat, data.bounds.copy());
        // The logo top sits 10 pixels below the area top.
        pt1.setY(data.bounds.getTop() + 10 + loc.getY());

        int logoDim = 54;
        int fontSize;

        // the banner image and the font size depend on the available width
        if (data.bounds.getWidth() < 200)
        {
            // Example: a width of 150 gives the larger Logo image, 82 high, with font 10 and no
            // banner; a width of 400 keeps LogoSmall at 54 with the DevStudioSmall banner and font
            // 12; a width of 600 or more uses the DevStudio banner and font 14.
            logoName = "Logo";
            logoDim = 82;
            fontSize = 10;
        }
        else if (data.bounds.getWidth() < 600)
        {
            bannerName = "DevStudioSmall";
            fontSize = 12;
        }
        else
        {
            bannerName = "DevStudio";
            fontSize = 14;
        }

        int useMsgHeight = DevStudioLogo.measureText(data.owner, fontSize, downloadMsg, data.bounds.copy());
        // y is where the use message starts, directly below the logo, and bottom is where that
        // message ends.
        int y = pt1.getY() + logoDim;
        int bottom = y + useMsgHeight;

        // do we have enough space for the whole logo + all messages
        if (data.bounds.getHeight() < bottom)
        {
            // The fallback first drops the 10-pixel gap and uses the 54-high small logo, then
            // drops the logo altogether. Example: top 0, a message 20 high and a height of 70:
            // 10+82+20=112 does not fit, 0+54+20=74 does not fit either, so no logo is drawn and
            // the message starts at 0.
            logoName = "LogoSmall";
            logoDim = 54;
            pt1.setY(data.bounds.getTop() + loc.getY());
            y = pt1.getY() + logoDim;
            bottom = y + useMsgHeight;

            if (data.bounds.getHeight() < bottom)
            {
                logoName = null;
                logoDim = 0;
                y = pt1.getY();
                bottom = y + useMsgHeight;
            }

            // The banner is dropped in every fallback, even when the small logo still fits.
            bannerName = null;
        }

        ImageAttributes rdata = null;

        // Both images load under the shared lock.
        DevStudioLogo.sharedPool.begin();

        Image logoImage = DevStudioLogo.loadImage(logoName);
        Image bannerImage = DevStudioLogo.loadImage(bannerName);
        int logoWidth = logoImage != null ? logoImage.getWidth().mValue : 0;
        // Without a banner the size is empty, so banner widths and heights contribute zero below.
        TextBlock size = (bannerImage != null ? new TextBlock(bannerImage.getWidth().mValue, bannerImage.getHeight().mValue) : TextBlock.EMPTY).copy();
        DevStudioLogo.sharedPool.end();

        Rectangle rect2 = bounds.copy();

        rect2.setLocation(loc.getLocation());

        if (bannerImage != null)
        {
            rdata = new ImageAttributes();
            // For non-white text, the colour matrix scales red, green and blue by the text
            // colour's channel divided by 255; black text gives factors of 0. White text adds no
            // matrix.
            if (Color.notEquals(textColor.copy(), Color.getWhite().copy()).mValue)
            {
                ColorMatrix colorMatrix = new ColorMatrix();

                colorMatrix.setMatrix00(textColor.getR().mValue / 255.0f);
                colorMatrix.setMatrix11(textColor.getG().mValue / 255.0f);
                colorMatrix.setMatrix22(textColor.getB().mValue / 255.0f);

                rdata.setColorMatrix(colorMatrix, 0, 1);
            }

            // Logo and banner are centred together as one row. Example: left 0, width 400, a logo
            // 50 wide and a banner 250 wide give bannerWidth 300, the logo at x 50 and the banner
            // at x 100; a banner 30 high sits (54 - 30) / 2 = 12 below the logo top.
            int bannerWidth = logoWidth + size.getWidth();
            pt1.setX(data.bounds.getLeft() + (data.bounds.getWidth() - bannerWidth) / 2 + loc.getX());
            pt.setX(pt1.getX() + logoWidth);
            pt.setY(pt1.getY() + (logoDim - size.getHeight()) / 2);
        }
        else
        {
            // Without a banner only the logo is centred between the left and right edges.
            pt1.setX((data.bounds.getLeft() + data.bounds.getRight() - logoWidth) / 2);
        }

        // The clip keeps all drawing inside the copy of the bounds taken before swapBounds.
        data.owner.getGraphics().setClip(bounds.copy());
        // The earlier painter is drawn first, so the images and text land on top of it.
        this.savedState.draw(data.owner.getGraphics(), bounds.copy(), Color.Empty.copy());

        if (showMsg != 0)
        {
            // still enough space for the Visit msg?
            if (data.bounds.getHeight() < bottom + msgHeight)
            {
                // If the second message no longer fits below the first, zero height and size make
                // measureText and drawText skip it.
                msgHeight = 0;
                messageFontSize = 0;
            }

            TextBlock imageDim = TextBlock.EMPTY.copy();

            // The preview appears only when there is a banner and the width is above 200.
            if (bannerImage != null && data.bounds.getWidth() > 200)
            {
                // chart preview keeps a 5:3 aspect ratio
                imageDim.setWidth(logoWidth + size.getWidth());
                // Example: a logo 50 wide plus a banner 250 wide gives a preview 300 wide and 180
                // high.
                imageDim.setHeight((imageDim.getWidth() * 3) / 5);

                // freeHeight is the room left under both messages.
                int freeHeight = data.bounds.getHeight() - (bottom + msgHeight);

                if ((freeHeight - imageDim.getHeight()) < 0)
                {
                    // Example: a freeHeight of 130 is below 180 but above 80, so the preview
                    // shrinks to 120 high and 200 wide; at 80 or less the preview is dropped.
                    if (freeHeight > 80)
                    {
                        imageDim.setHeight(freeHeight - 10);
                        imageDim.setWidth((imageDim.getHeight() * 5) / 3);
                    }
                    else
                    {
                        imageDim.assign(TextBlock.EMPTY);
                    }
                }

                if (!imageDim.isEmpty())
                {
                    // Half of the leftover room shifts the logo, banner and message down, centring
                    // the block vertically; with a freeHeight of 130 and a preview height of 120
                    // the shift is 5.
                    int offset = (freeHeight - imageDim.getHeight()) / 2;
                    pt1.setY(pt1.getY() + offset);
                    pt.setY(pt.getY() + offset);
                    y += offset;
                    bottom += offset;
                }
            }

            DevStudioLogo.sharedPool.begin();

            if (logoImage != null)
            {
                data.owner.drawImage(logoImage, pt1.getX(), pt1.getY());
            }

            if (bannerImage != null)
            {
                if (rdata == null)
                {
                    data.owner.drawImage(bannerImage, pt.getX(), pt.getY());
                }
                else
                {
                    Rectangle rect = new Rectangle(pt.getLocation(), size.copy());

                    data.owner.drawImageSlice(bannerImage, rect.copy(), 0, 0, size.getWidth(), size.getHeight(), 2, rdata);
                    // The attributes are disposed right after their only use.
                    rdata.dispose();
                }
            }

            DevStudioLogo.sharedPool.end();

            if (!imageDim.isEmpty())
            {
                int index;

                LayoutElement2 oldPainter = null;
                Color oldColor = Color.Empty.copy();
                int isTemp = 0;

                if (this.logo == null)
                {
                    // render the chart itself once as a preview image
                    isTemp = 1;
                    // While the preview renders, both frame painters are cleared so the chart
                    // draws without this overlay. The background colour is recorded only when it
                    // was set explicitly.
                    oldPainter = this.frame.getSavedPainter();

                    if (this.chart.ShouldSerializeBackColor())
                    {
                        oldColor.assign(this.chart.getBackground());
                    }

                    this.frame.setPainter((LayoutElement2) null);
                    this.frame.setSavedPainter((LayoutElement2) null);
                    // License validity is cleared for the render and marked invalid again
                    // afterwards.
                    this.chart.getLicense().clearInvalid();

                    try
                    {
                        this.chart.setFlagSet(true);
                        // The chart renders at four times the preview size and is scaled down when
                        // drawn. A RenderException retries at twice the size through drawToBitmap,
                        // so a 200 by 120 preview renders at 800 by 480, or at 400 by 240 on
                        // retry.
                        this.chart.applySize(new TextBlock(imageDim.getWidth() * 4, imageDim.getHeight() * 4));
                        this.logo = this.chart.renderGraphics((DataStream) null);
                    }
                    catch (RenderException renderException)
                    {
                        this.chart.applySize(new TextBlock(imageDim.getWidth() * 2, imageDim.getHeight() * 2));
                        this.logo = this.chart.drawToBitmap((DataStream) null);
                    }

                    this.chart.setFlagSet(false);
                    this.chart.getLicense().markInvalid();
                }

                // The preview is centred under the logo-and-banner row and starts at bottom, just
                // below the use message.
                index = pt1.getX() + (logoWidth + size.getWidth() - imageDim.getWidth()) / 2;

                Rectangle r4 = new Rectangle(index, bottom, imageDim.getWidth(), imageDim.getHeight());

                data.owner.drawImageBounds(this.logo, RectangleF.fromBounds(r4.copy()).toRectangleF());

                if (isTemp != 0)
                {
                    // Afterwards this overlay becomes the frame's painter again, the saved painter
                    // and any explicit background return, and the size and canvas are reset.
                    this.frame.setPainter(this);
                    this.frame.setSavedPainter(oldPainter);

                    if (!oldColor.isEmpty().mValue)
                    {
                        this.chart.setBackground(oldColor);
                    }
                    this.chart.applySize(TextBlock.EMPTY);
                    this.frame.setCanvas((Canvas) null, 3);
                }
            }

            // The use message is drawn at y; the second message passes -1, which makes drawText
            // keep the box top and use line alignment 2 instead.
            DevStudioLogo.drawText(data.owner, textBounds.copy(), y, fontSize, downloadMsg, textColor.copy());
            DevStudioLogo.drawText(data.owner, textBounds.copy(), -1, messageFontSize, msgFormat, textColor.copy());
        }

        data.owner.getGraphics().resetTransform();
        return 1;
    }

    public void dispose()
    {
        // The cached preview is released and cleared, so the next applyElementInfo renders a new
        // one.
        if (this.logo != null)
        {
            this.logo.dispose();
            this.logo = (Image) null;
        }
    }

    public  int getCommandId() { return -1; }

    public  void handleCommand(CommandArgs data) { }

    public  com.belnevo.sfxnet.System.Object getHyperlink(int index)
    {
        // Only index 2 has a link; it is built once from the upgrade address and then reused.
        if (index == 2)
        {
            if (this.link == null)
            {
                this.link = new Link();
                this.link.setUrl(com.belnevo.sfxnet.System.String.concat("http://", DevStudioLogo.getUpgradeUrl(this.chart)));
            }

            return this.link;
        }

        return null;
    }

    public boolean isHit(int x, int y) { return false; }

    public String getTooltip(int index) { return null; }

    // reads "key=value" pairs separated by ';' from the license caption
    private static String lookupSetting(Chart chart, String key, String defValue)
    {
        String keyValue = chart.getLicense().getCaption();
        com.belnevo.sfxnet.System.Object arg = com.belnevo.sfxnet.System.String.box(key);
        String substr = com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "{0}=", new com.belnevo.sfxnet.System.Object[]{arg});
        int length = com.belnevo.sfxnet.System.String.length(substr);
        // A null caption is treated as not found.
        int index = keyValue == null ? -1 : com.belnevo.sfxnet.System.String.indexOf(keyValue, substr);

        if (index == -1)
        {
            return defValue;
        }
        else
        {
            // Example: for the caption "A=1;DSN=Foo;B=2" and key DSN, the value starts after
            // "DSN=" and ends before the next ';', giving Foo; with no ';' after it, the value
            // runs to the end.
            int pstart = index + length;
            int pend = com.belnevo.sfxnet.System.String.indexOfChar(keyValue, ';', pstart);

            if (pend == -1)
            {
                pend = com.belnevo.sfxnet.System.String.length(keyValue);
            }

            return com.belnevo.sfxnet.System.String.substring(keyValue, pstart, pend - pstart);
        }
    }

    public static String getUpgradeUrl(Chart chart)
    {
        // Reads the DSU key and falls back to the built-in default when the caption lacks it.
        String result = DevStudioLogo.lookupSetting(chart, "DSU", "www.chartvendor.example/upgrade/");
        return result;
    }

    public static String getCompanyName(Chart chart)
    {
        String result = DevStudioLogo.lookupSetting(chart, "DSN", "Example Vendor");
        return result;
    }

    private static int measureText(Canvas graphics, int fontSize, String str, Rectangle bounds)
    {
        int retValue;

        // A size of 0 marks suppressed text, so it measures as zero height.
        if (fontSize == 0)
        {
            return 0;
        }
        else
        {
            Font font = new Font("Verdana", fontSize);
            // For null text the font's line height is returned; otherwise the height of the text
            // wrapped to the bounds width.
            if (str == null)
            {
                retValue = (int) font.getHeight(graphics.getGraphics());
            }
            else
            {
                retValue = (int) graphics.getGraphics().measureText(str, font, bounds.getWidth()).getHeight();
            }

            font.dispose();
            return retValue;
        }
    }

    public static void drawText(Canvas graphics, Rectangle bounds, int y, int fontSize, String text, Color color)
    {
        // A size of 0 draws nothing, matching measureText.
        if (fontSize == 0)
        {
            return;
        }
        else
        {
            Font font = new Font("Verdana", fontSize);
            Brush brush = new SolidBrush(color.copy());
            StringFormat format = new StringFormat();
            TextBlock tSize = graphics.measureText(text, font).toTextBlock().copy();

            format.setAlignment(1);
            // A negative y keeps the box position and sets line alignment 2. Otherwise the box top
            // moves to y, and text wider than the box switches from alignment 1 to 0.
            if (y < 0)
            {
                format.setLineAlignment(2);
            }
            else
            {
                bounds.setY(y);
                if (tSize.getWidth() > bounds.getWidth())
                {
                    format.setAlignment(0);
                }
            }

            graphics.drawText(text, font, brush, RectangleF.fromBounds(bounds.copy()).toRectangleF(), format);

            format.dispose();
            brush.dispose();
            font.dispose();
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
    {
        // Every field is copied by reference, so both instances share the chart, frame, cached
        // preview and link.
        super.copyFrom((DevStudioLogo) other);
        this.chart = ((DevStudioLogo) other).chart;
        this.host = ((DevStudioLogo) other).host;
        this.parent = ((DevStudioLogo) other).parent;
        this.savedState = ((DevStudioLogo) other).savedState;
        this.logo = ((DevStudioLogo) other).logo;
        this.link = ((DevStudioLogo) other).link;
        this.frame = ((DevStudioLogo) other).frame;
        return this;
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }

    static
    {
        // The lock is created once when the class loads, before any instance can use it.
        DevStudioLogo.sharedPool = new ResourceLock();
    }
}
