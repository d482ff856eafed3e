/*
 * Holds the hyperlink and client-event settings of one chart element and turns them into the link
 * text a page renders. The setters and handleChange store the strings as given. getName then picks
 * one of two results: the stored URL, passed through the bound Bindings and macro expansion, or a
 * postback URL or script built from the key that buildKey derives. The bound ChartElement3 and
 * Bindings are shared state read by canResolve, expandMacros, notifyChanged and getKey. So bind,
 * bindWithFlag or getContext must run before those give more than their unbound results. One int
 * of LinkFlags masks records enabled postback, its default, reload, forced callback and whether
 * any text holds a macro.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public final class Link extends com.belnevo.sfxnet.System.Object implements ChangeListener, TargetInfo
{
    private String m_url = null;
    /**
     * Bit set of LinkFlags.Underlying masks: 1 postback enabled, 2 some text holds a macro, 4
     * reload, 8 postback default, 16 forced callback. It starts at 0, so a link made with the
     * no-argument constructor is disabled.
     */
    private int m_flags = 0;
    /**
     * Element this link belongs to; together with chart it must be non-null for canResolve and
     * expandMacros to act, and it feeds getKey.
     */
    private ChartElement3 series = null;
    private String m_target = null;
    /**
     * Owner that resolves URLs, builds postback text, expands macros and is marked modified; while
     * it is null each of those steps is skipped.
     */
    private Bindings chart = null;
    private String m_postBackUrl = null;
    private String m_onMouseOver = null;
    private String m_onMouseOut = null;
    private String m_onClick = null;
    private String m_onMouseDown = null;
    private String m_onMouseUp = null;
    private String m_onContextMenu = null;
    /**
     * Leaves both bindings null and every flag clear, so getName returns the stored URL
     * unexpanded, or null when there is none.
     */
    public Link()
    {
    }

    /**
     * Binding fires notifyChanged first. Passing postBack sets both the enabled bit and the
     * default bit (1 | 8 = 9), so ShouldSerializePostBack reports false until setEnabled changes
     * bit 1.
     */
    public Link(ChartElement3 series, Bindings chart, boolean postBack)
    {
        this.bind(series, chart);
        if (postBack)
            m_flags |= Link.LinkFlags.Underlying.PostBackOnEvent | Link.LinkFlags.Underlying.PostBackOnEventDefault;
    }

    /**
     * Returns the stored URL when there is one, postback text when there is no URL and the link
     * can resolve, and null otherwise; an empty URL counts as none.
     */
    public String getName()
    {
        if (com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_url))
        {
            if (!canResolve())
                return null;
            String key = this.getKey();
            // Prefixes the element key with C and a colon, e.g. key E,3,Sales becomes C:E,3,Sales.
            key = com.belnevo.sfxnet.System.String.Format(CultureInfo.getCurrentCulture(), "{0}:{1}", new com.belnevo.sfxnet.System.Object[]{Char.FromChar('C'), com.belnevo.sfxnet.System.String.FromString(key)});
            // A non-empty postback URL wins over the script; the script call gets whether bit 16
            // was set by bindWithFlag.
            if (!com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_postBackUrl))
                return chart.buildPostBackUrl(m_postBackUrl, key);
            return chart.buildPostBackScript(key, (m_flags & Link.LinkFlags.Underlying.ForceCallback) != 0);
        }
        String value = m_url;
        // Without a bound chart the URL is used as stored. Expansion still runs afterwards but
        // changes nothing unless both bindings are set and bit 2 is on.
        if (chart != null)
            value = chart.resolveUrl(m_url);
        return this.expandMacros(value);
    }

    /**
     * True only when the URL is null (empty does not count), the link cannot resolve, and all six
     * event handlers are null or empty.
     */
    public boolean isVisible()
    {
        if (m_url != null)
            return false;
        if (canResolve())
            return false;
        return com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_onMouseOver) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_onMouseOut) && (com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_onClick) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_onMouseDown)) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_onMouseUp) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_onContextMenu);
    }

    /**
     * True when there is no URL (null or empty) and bit 1 is set, whether or not the link is
     * bound.
     */
    public boolean isReadOnly()
    {
        if (com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_url) && this.getEnabled())
            return true;
        else
            return false;
    }

    /**
     * Needs both bindings present and bit 1 set; getName and isVisible rely on this to decide on
     * postback text.
     */
    private boolean canResolve()
    {
        if (chart == null || series == null)
            return false;
        return this.getEnabled();
    }

    public String getUrl()
    {
        return this.m_url;
    }

    /**
     * Recomputes the macro bit from every scanned text, then marks the chart modified when it is
     * bound and a URL or postback URL is present.
     */
    public void setUrl(String value)
    {
        this.m_url = value;
        this.updateContainsMacros();
        this.notifyChanged();
    }

    public String getTarget()
    {
        return this.m_target;
    }

    /**
     * The target is not scanned for macros and no change notice is sent.
     */
    public void setTarget(String value)
    {
        this.m_target = value;
    }

    public boolean getReload()
    {
        return (m_flags & Link.LinkFlags.Underlying.Reload) != 0;
    }

    /**
     * Touches only bit 4; the other flags keep their values.
     */
    public void setReload(boolean value)
    {
        if (value)
            m_flags |= Link.LinkFlags.Underlying.Reload;
        else
            m_flags &= ~Link.LinkFlags.Underlying.Reload;
    }

    /** TargetInfo's name for getEnabled. */
    public boolean isEnabled() { return getEnabled(); }

    public boolean getEnabled()
    {
        return (m_flags & Link.LinkFlags.Underlying.PostBackOnEvent) != 0;
    }

    /**
     * Changes only bit 1. Bit 8, the default recorded by the postBack constructor, stays as it
     * was, and ShouldSerializePostBack compares against it.
     */
    public void setEnabled(boolean value)
    {
        if (value)
            m_flags |= Link.LinkFlags.Underlying.PostBackOnEvent;
        else
            m_flags &= ~Link.LinkFlags.Underlying.PostBackOnEvent;
    }

    public String getPostBackUrl()
    {
        return this.m_postBackUrl;
    }

    /**
     * Notifies the chart but leaves the macro bit alone, because the postback URL is not scanned.
     */
    public void setPostBackUrl(String value)
    {
        this.m_postBackUrl = value;
        this.notifyChanged();
    }

    public String getOnMouseOver()
    {
        return this.m_onMouseOver;
    }

    /**
     * Each event setter rescans for macros but, unlike setUrl, does not mark the chart modified.
     */
    public void setOnMouseOver(String value)
    {
        this.m_onMouseOver = value;
        this.updateContainsMacros();
    }

    public String getOnMouseOut()
    {
        return this.m_onMouseOut;
    }

    public void setOnMouseOut(String value)
    {
        this.m_onMouseOut = value;
        this.updateContainsMacros();
    }

    public String getOnClick()
    {
        return this.m_onClick;
    }

    public void setOnClick(String value)
    {
        this.m_onClick = value;
        this.updateContainsMacros();
    }

    public String getOnMouseDown()
    {
        return this.m_onMouseDown;
    }

    public void setOnMouseDown(String value)
    {
        this.m_onMouseDown = value;
        this.updateContainsMacros();
    }

    public String getOnMouseUp()
    {
        return this.m_onMouseUp;
    }

    public void setOnMouseUp(String value)
    {
        this.m_onMouseUp = value;
        this.updateContainsMacros();
    }

    public String getOnContextMenu()
    {
        return this.m_onContextMenu;
    }

    public void setOnContextMenu(String value)
    {
        this.m_onContextMenu = value;
        this.updateContainsMacros();
    }

    public void bind(ChartElement3 series, Bindings chart)
    {
        this.bindWithFlag(series, chart, false);
    }

    /**
     * Replaces both bindings and can set bit 16 but never clear it, so a later bind keeps an
     * earlier forced callback.
     */
    public void bindWithFlag(ChartElement3 series, Bindings chart, boolean forceCallback)
    {
        this.series = series;
        this.chart = chart;
        if (forceCallback)
            m_flags |= Link.LinkFlags.Underlying.ForceCallback;
        this.notifyChanged();
    }

    /**
     * Offers each of the nine strings to the bag as a named property and keeps whatever value the
     * bag leaves in it. The same sequence therefore serves both reading and writing.
     */
    public void handleChange(boolean saving, ChartPropertyBag bag)
    {
        ChartPropertyBag.StringProperty prop = new ChartPropertyBag.StringProperty("Url", this.m_url);
        bag.setStringProperty(prop);
        this.m_url = prop.value;
        prop = new ChartPropertyBag.StringProperty("Target", this.m_target);
        bag.setStringProperty(prop);
        this.m_target = prop.value;
        prop = new ChartPropertyBag.StringProperty("PostBackUrl", this.m_postBackUrl);
        bag.setStringProperty(prop);
        this.m_postBackUrl = prop.value;
        prop = new ChartPropertyBag.StringProperty("OnMouseOver", this.m_onMouseOver);
        bag.setStringProperty(prop);
        this.m_onMouseOver = prop.value;
        prop = new ChartPropertyBag.StringProperty("OnMouseOut", this.m_onMouseOut);
        bag.setStringProperty(prop);
        this.m_onMouseOut = prop.value;
        prop = new ChartPropertyBag.StringProperty("OnClick", this.m_onClick);
        bag.setStringProperty(prop);
        this.m_onClick = prop.value;
        prop = new ChartPropertyBag.StringProperty("OnMouseDown", this.m_onMouseDown);
        bag.setStringProperty(prop);
        this.m_onMouseDown = prop.value;
        prop = new ChartPropertyBag.StringProperty("OnMouseUp", this.m_onMouseUp);
        bag.setStringProperty(prop);
        this.m_onMouseUp = prop.value;
        prop = new ChartPropertyBag.StringProperty("OnContextMenu", this.m_onContextMenu);
        bag.setStringProperty(prop);
        this.m_onContextMenu = prop.value;
        // When bag flag 2 is set, setFlag runs twice: first mask 4 with default false, then mask 1
        // with a default taken from bit 8. A link built with postBack true therefore treats
        // enabled as its default.
        if ((bag.getFlags() & 2) != 0)
        {
            // Reload and PostBack are written as separate boolean properties
            m_flags = (int)ChartRenderHelper.setFlag(bag, "PostBack", ChartRenderHelper.setFlag(bag, "Reload", m_flags, 4L, false, true), 1L, (m_flags & Link.LinkFlags.Underlying.PostBackOnEventDefault) != 0, true);
            // Rebuilds bit 2 from the strings just exchanged, since they may differ from those
            // present when the flags were last set.
            this.updateContainsMacros();
        }
        else
        {
            // Otherwise the whole int goes through resolveEnum with 0 as the default, and the
            // result replaces m_flags, macro bit included, without a rescan.
            m_flags = Link.LinkFlags.Underlying.getValueOfEnum(bag.resolveEnum(null, Link.LinkFlags.Underlying.fromValue(m_flags), Link.LinkFlags.Underlying.fromValue(0)));
        }
    }

    public String getDescription()
    {
        return "Hyperlink";
    }

    public String getKey()
    {
        return Link.buildKey(series, chart);
    }

    /**
     * Starts from label 1 of the element. When a chart and item data 5 are both present, the key
     * becomes E, the chart's index of that item and the label, joined by commas: index 3 and label
     * Sales give E,3,Sales. A null element gives the empty string.
     */
    public static String buildKey(ChartElement3 element, Bindings chart)
    {
        if (element == null)
            return com.belnevo.sfxnet.System.String.Empty.mValue;
        String key = element.getLabel(1);
        com.belnevo.sfxnet.System.Object tag = element.getItemData(5);
        if (chart != null && tag != null)
        {
            int pointIndex = chart.indexOf(tag);
            key = com.belnevo.sfxnet.System.String.Format(CultureInfo.getCurrentCulture(), "{0},{1},{2}", new com.belnevo.sfxnet.System.Object[]{Char.FromChar('E'), Int32.FromInt(pointIndex), com.belnevo.sfxnet.System.String.FromString(key)});
        }
        return key;
    }

    // True when a '%' is followed by a non-digit character, i.e. the text holds a macro.
    private static boolean hasBarePercent(String s)
    {
        if (s != null)
        {
            int index = 0;
            while (true)
            {
                index = com.belnevo.sfxnet.System.String.IndexOf(s, '%', index);
                if (index >= 0)
                {
                    // A percent sign at the very end, or one followed by a digit, is skipped: 50%
                    // and %2 give false while %A gives true. The search resumes one past the sign.
                    if (index + 1 < com.belnevo.sfxnet.System.String.GetLength(s) && !Char.IsDigit(com.belnevo.sfxnet.System.String.GetChar(s, index + 1)))
                        return true;
                    ++index;
                }
                else
                    break;
            }
        }
        return false;
    }

    private void updateContainsMacros()
    {
        // Clears bit 2 first so that removing the last macro also clears the flag. Each call
        // rescans all seven texts, not only the one just changed.
        m_flags &= ~Link.LinkFlags.Underlying.ContainsMacros;
        if (Link.hasBarePercent(m_url))
            m_flags |= Link.LinkFlags.Underlying.ContainsMacros;
        if (Link.hasBarePercent(m_onMouseOver) || Link.hasBarePercent(m_onMouseOut) || (Link.hasBarePercent(m_onMouseDown) || Link.hasBarePercent(m_onMouseUp)) || (Link.hasBarePercent(m_onClick) || Link.hasBarePercent(m_onContextMenu)))
            m_flags |= Link.LinkFlags.Underlying.ContainsMacros;
    }

    private void notifyChanged()
    {
        // Nothing is marked while unbound or when both the URL and the postback URL are null; an
        // empty string still counts as present here.
        if (chart == null || m_url == null && m_postBackUrl == null)
            return;
        chart.setModified(true);
    }

    /**
     * Returns a shallow copy rebound to the given element and chart. This instance is left
     * unchanged, no change notice fires, and the strings and flags are carried over from the
     * clone.
     */
    public Link getContext(ChartElement3 series, Bindings chart)
    {
        Link link = (Link) this.memberwiseClone();
        link.series = series;
        link.chart = chart;
        return link;
    }

    public String expandMacros(String text)
    {
        // Needs bit 2 and both bindings, otherwise the text comes back unchanged. Because the bit
        // is stored, a URL set before binding is still expanded once the link is bound.
        if ((m_flags & Link.LinkFlags.Underlying.ContainsMacros) != 0 && chart != null && series != null)
            return chart.replaceMacros(text, series);
        return text;
    }

    /**
     * Fetches the value from the owner's resolveValue under the name Link and casts it, so a value
     * of any other type throws ClassCastException.
     */
    public static Link deserialize(ChartPropertyBag owner, com.belnevo.sfxnet.System.Object key)
    {
        return (Link) owner.resolveValue("Link", key, "Link", 0);
    }

    /**
     * True only when bit 1 differs from the default bit 8: flags 9 give false, and flags 8 after
     * setEnabled(false) give true.
     */
    public boolean ShouldSerializePostBack()
    {
        return ((m_flags & Link.LinkFlags.Underlying.PostBackOnEventDefault) != 0) != this.getEnabled();
    }

    /**
     * Copies every field, including the element and chart references, so afterwards the target is
     * bound to the same objects as the source.
     */
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
    {
        super.assign((Link) value);
        m_url = ((Link) value).m_url;
        m_flags = ((Link) value).m_flags;
        series = ((Link) value).series;
        m_target = ((Link) value).m_target;
        chart = ((Link) value).chart;
        m_postBackUrl = ((Link) value).m_postBackUrl;
        m_onMouseOver = ((Link) value).m_onMouseOver;
        m_onMouseOut = ((Link) value).m_onMouseOut;
        m_onClick = ((Link) value).m_onClick;
        m_onMouseDown = ((Link) value).m_onMouseDown;
        m_onMouseUp = ((Link) value).m_onMouseUp;
        m_onContextMenu = ((Link) value).m_onContextMenu;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }

    /**
     * Bit masks kept in m_flags. Each member wraps its value in an Underlying, whose int constants
     * mirror the members and are what Link's code reads.
     */
    private enum LinkFlags
    {
        PostBackOnEvent(1),
        ContainsMacros(2),
        Reload(4),
        PostBackOnEventDefault(8),
        ForceCallback(16);
        public final Link.LinkFlags.Underlying mUnderlyingValue;

        private LinkFlags(int value)
        {
            mUnderlyingValue = new Link.LinkFlags.Underlying(value);
        }

        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {

			public static final int PostBackOnEvent = 1;

			public static final int ContainsMacros = 2;

			public static final int Reload = 4;

			public static final int PostBackOnEventDefault = 8;

			public static final int ForceCallback = 16;

			public int mValue;
            public Underlying()
            {
                this(0);
            }

            public Underlying(int value)
            {
                mValue = value;
            }

            public Underlying(Link.LinkFlags value)
            {
                copyFrom(value.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
            {
                super.assign(value);
                mValue = ((Link.LinkFlags.Underlying) value).mValue;
                return this;
            }

            public Link.LinkFlags.Underlying copyFrom(Link.LinkFlags.Underlying value)
            {
                return (Link.LinkFlags.Underlying) assign((com.belnevo.sfxnet.System.Object) value);
            }

            public Link.LinkFlags.Underlying copy()
            {
                return (Link.LinkFlags.Underlying) cloneValue();
            }

            public static Link.LinkFlags.Underlying fromValue(int value)
            {
                return new Link.LinkFlags.Underlying(value);
            }

            public static int getValue(Link.LinkFlags.Underlying value)
            {
                return value.mValue;
            }

            public static int getValueOfEnum(com.belnevo.sfxnet.System.Enum value)
            {
                return getValue((Link.LinkFlags.Underlying) value);
            }

            public static int getValueOfObject(com.belnevo.sfxnet.System.Object value)
            {
                return getValue((Link.LinkFlags.Underlying) value);
            }

            public boolean isFlags()
            {
                return false;
            }

            public static Link.LinkFlags.Underlying OfFlag(Link.LinkFlags value)
            {
                return value.mUnderlyingValue;
            }

            /**
             * ORs together the values of every member in the set, e.g. PostBackOnEvent and Reload
             * give 5.
             */
            public static Link.LinkFlags.Underlying fromSet(EnumSet<Link.LinkFlags> list)
            {
                int value = 0;
                java.util.Iterator<Link.LinkFlags> iterator = list.iterator();
                while (iterator.hasNext())
                {
                    Link.LinkFlags flag = iterator.next();
                    value |= flag.mUnderlyingValue.mValue;
                }

                return new Link.LinkFlags.Underlying(value);
            }

            /**
             * Only single members match; a combined value such as 9 throws
             * IllegalArgumentException.
             */
            public static Link.LinkFlags toEnum(Link.LinkFlags.Underlying value)
            {
                for (Link.LinkFlags flag : Link.LinkFlags.values())
                {
                    if (flag.mUnderlyingValue.mValue == value.mValue)
                        return flag;
                }
                throw new IllegalArgumentException();
            }

            /**
             * Walks the members in declaration order and takes each one whose bits are all still
             * present, subtracting them as it goes; 9 yields PostBackOnEvent and
             * PostBackOnEventDefault.
             */
            public static EnumSet<Link.LinkFlags> toEnumSet(Link.LinkFlags.Underlying value)
            {
                Link.LinkFlags values[] = Link.LinkFlags.values();
                Arrays.sort(values);
                EnumSet set = EnumSet.noneOf(Link.LinkFlags.class);
                int flag = value.mValue;
                for (Link.LinkFlags v : values)
                {
                    if ((v.mUnderlyingValue.mValue & flag) == v.mUnderlyingValue.mValue)
                    {
                        flag -= v.mUnderlyingValue.mValue;
                        set.add(v);
                    }
                }

                return set;
            }

            public Enum<?> getEnum()
            {
                return toEnum(this);
            }

            public EnumSet<?> getEnumSet()
            {
                return toEnumSet(this);
            }

            /**
             * Equal only to an object of exactly this class holding the same int.
             */
            protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                if (obj == null)
                    return false;
                if (!obj.getClass().equals(Link.LinkFlags.Underlying.class))
                    return false;
                else
                    return mValue == ((Link.LinkFlags.Underlying) obj).mValue;
            }

            protected int hashValue()
            {
                return Link.LinkFlags.Underlying.class.hashCode() + mValue;
            }

            public static Assembly GetAssembly()
            {
                return new PelvoRix_WebForms();
            }

            public com.belnevo.sfxnet.System.Enum copyAsEnum()
            {
                return copy();
            }

            public com.belnevo.sfxnet.internal.IEnumValue copyAsValue()
            {
                return copy();
            }
        }

    }


    /**
     * Single-character codes; buildKey writes the character E itself as a literal rather than
     * reading PrefixE.
     */
    public static final class TokenCodes extends com.belnevo.sfxnet.System.Object
    {

        public static final char PrefixP = 'P';

        public static final char PrefixX = 'X';

        public static final char PrefixY = 'Y';

        public static final char PrefixB = 'B';

        public static final char PrefixT = 'T';

        public static final char PrefixG = 'G';

        public static final char PrefixS = 'S';

        public static final char PrefixD = 'D';

        public static final char PrefixLowerS = 's';

        public static final char PrefixE = 'E';

        public static final char PrefixLowerT = 't';

    }



    /**
     * getName writes the character C itself as a literal rather than reading ClientCode.
     */
    public static final class LinkCodes extends com.belnevo.sfxnet.System.Object
    {

        public static final char ClientCode = 'C';

        public static final char PostBackCode = 'P';

        public static final char AnchorCode = 'A';

        public static final char UrlCode = 'U';

        public static final char HrefCode = 'H';
    }


    /** The 009 core's name of getKey. */
    public com.belnevo.sfxnet.System.String getEventKey() { return com.belnevo.sfxnet.System.String.FromString(getKey()); }
}
