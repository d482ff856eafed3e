/*
 * Models a hyperlink-style link on a server-side element. It holds a URL, a target string, a
 * post-back URL, six client event handler strings and a small bit set of flags. getText turns this
 * state into output in one of two ways: it maps a non-empty URL through the attached ItemFormatter
 * and expands macros, or, when no URL is set and post-back is on, it builds an event argument from
 * the attached AxisElement's ID and asks the formatter for a post-back or event script. The
 * setters keep two derived facts current: the ContainsMacros bit, and the formatter's
 * script-required mark. serialize round-trips the strings by name, and the flags either as two
 * named bits or as one raw value.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.UInt32;

/**
 * Implements Updatable and LinkTarget. Every boolean option lives in the single flags field, so
 * copyFrom, reset and serialize move them all as one value.
 */
public final class Link extends com.belnevo.sfxnet.System.Object implements Updatable, LinkTarget {

    /**
     * Navigation URL. When non-empty it takes precedence over every post-back path in getText, and
     * any non-null value, even an empty string, makes isEnabled return false.
     */
    private com.belnevo.sfxnet.System.String url;
    /**
     * Bit set of LinkFlags values: 1 post-back on event, 2 contains macros, 4 reload, 8 post-back
     * default, 16 force callback.
     */
    private LinkFlags.Underlying flags;
    /**
     * Element whose ID forms the event key and which is passed to macro replacement. It stays null
     * until attach or cloneFor sets it.
     */
    private AxisElement context;
    /**
     * Stored by setTarget and returned by getLabel. It takes no part in the flags, macro detection
     * or script registration.
     */
    private com.belnevo.sfxnet.System.String target;
    /**
     * Formatter that maps URLs, replaces macros and builds post-back and event scripts. Every
     * script path in getText needs it to be non-null.
     */
    private ItemFormatter scriptManager;
    /**
     * When non-empty, getText sends the event argument through getPostBackScript instead of
     * getEventScript.
     */
    private com.belnevo.sfxnet.System.String postBackUrl;
    /**
     * Client handler strings. Each one is scanned for macros when it is set, and any non-empty one
     * makes isEnabled false.
     */
    private com.belnevo.sfxnet.System.String onMouseOver;
    private com.belnevo.sfxnet.System.String onMouseOut;
    private com.belnevo.sfxnet.System.String onClick;
    private com.belnevo.sfxnet.System.String onMouseDown;
    private com.belnevo.sfxnet.System.String onMouseUp;
    private com.belnevo.sfxnet.System.String onContextMenu;

    /**
     * Creates a detached link with all strings null and no flags. getText returns null until a URL
     * is set or the link is attached with post-back enabled, because canResolveUrl needs a
     * formatter.
     */
    public Link()
    {
        super();
        url = null;
        flags = new LinkFlags.Underlying();
        context = null;
        target = null;
        scriptManager = null;
        postBackUrl = null;
        onMouseOver = null;
        onMouseOut = null;
        onClick = null;
        onMouseDown = null;
        onMouseUp = null;
        onContextMenu = null;
    }

    /**
     * Builds an attached link. The fields are cleared first, then attach stores the element and
     * formatter. With postBack true, both PostBackOnEvent (1) and PostBackOnEventDefault (8) are
     * set, giving flags 9, so the recorded default matches the starting state and
     * ShouldSerializePostBack returns false.
     */
    public Link(AxisElement context, ItemFormatter scriptManager, 
                 com.belnevo.sfxnet.System.Boolean postBack)
    {
        super();
        url = null;
        flags = new LinkFlags.Underlying();
        this.context = null;
        target = null;
        this.scriptManager = null;
        postBackUrl = null;
        onMouseOver = null;
        onMouseOut = null;
        onClick = null;
        onMouseDown = null;
        onMouseUp = null;
        onContextMenu = null;
        // attach runs with force false here, so ForceCallback stays clear. url and postBackUrl are
        // still null at this point, so its registration step has no effect yet.
        attach(context, scriptManager);
        // The two bits are ORed into the existing value rather than replacing it, so nothing
        // attach set is lost.
        if (postBack.mValue)
            flags = LinkFlags.Underlying.bitwiseOr(flags,
                    LinkFlags.Underlying.bitwiseOr(LinkFlags.PostBackOnEvent.mUnderlyingValue,
                    LinkFlags.PostBackOnEventDefault.mUnderlyingValue));
    }

    /**
     * Produces the link's output text. A non-empty URL wins: it is mapped by the formatter when
     * one is attached, then passed through resolveUrl for macro expansion. Otherwise post-back
     * must be possible, which means formatter, element and PostBackOnEvent all present, or the
     * result is null.
     */
    public com.belnevo.sfxnet.System.String getText()
    {
        if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.String.isNullOrEmpty(url)).mValue)
        {
            com.belnevo.sfxnet.System.String resolved = url;
            if (com.belnevo.sfxnet.System.Object.notEqual(scriptManager, null).mValue)
                resolved = scriptManager.mapUrl(url);
            return resolveUrl(resolved);
        }
        if (com.belnevo.sfxnet.System.Boolean.not(canResolveUrl()).mValue)
            return null;
        // The key is rebuilt on every call from the element's current ID. canResolveUrl has
        // already confirmed that both context and scriptManager are non-null.
        com.belnevo.sfxnet.System.String eventKey = getEventKey();
        // The invariant culture keeps the argument the same under any server locale. The argument
        // is the commit char, a colon and the key: for an element with ID btn1 and no owner data
        // it is C:btn1.
        com.belnevo.sfxnet.System.String argument = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(),
                                new com.belnevo.sfxnet.System.String("{0}:{1}"),
                                new com.belnevo.sfxnet.System.Object[] {
                                    ClientCodes.commitChar, eventKey });
        // A non-empty post-back URL selects the post-back script. An empty or null one falls
        // through to the event script.
        if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.String.isNullOrEmpty(postBackUrl)).mValue)
            return scriptManager.getPostBackScript(postBackUrl, argument);
        // The Boolean passed along is true only when attach was called with force true, setting
        // ForceCallback (16).
        return scriptManager.getEventScript(argument,
                LinkFlags.Underlying.notEqual(LinkFlags.Underlying.bitwiseAnd(flags, LinkFlags.ForceCallback.mUnderlyingValue),
                new LinkFlags.Underlying(0)).copy());
    }

    /**
     * Returns true only for a link with no URL, no usable post-back path and no client handlers.
     * Any non-null URL returns false, including an empty string. A link that canResolveUrl accepts
     * also returns false. The final check needs all six handler strings to be null or empty.
     */
    public com.belnevo.sfxnet.System.Boolean isEnabled()
    {
        if (com.belnevo.sfxnet.System.String.notEqual(url, (com.belnevo.sfxnet.System.String)null).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if (canResolveUrl().mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        return new com.belnevo.sfxnet.System.Boolean((com.belnevo.sfxnet.System.String.isNullOrEmpty(onMouseOver).mValue && com.belnevo.sfxnet.System.String.isNullOrEmpty(onMouseOut).mValue && 
                com.belnevo.sfxnet.System.String.isNullOrEmpty(onClick).mValue && com.belnevo.sfxnet.System.String.isNullOrEmpty(onMouseDown).mValue) && 
                com.belnevo.sfxnet.System.String.isNullOrEmpty(onMouseUp).mValue && com.belnevo.sfxnet.System.String.isNullOrEmpty(onContextMenu).mValue);
    }

    /**
     * True when the URL is null or empty and PostBackOnEvent is set. Unlike canResolveUrl, it does
     * not need an element or formatter to be attached.
     */
    public com.belnevo.sfxnet.System.Boolean isSelected()
    {
        return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.String.isNullOrEmpty(url).mValue && isPostBackOnEvent().mValue);
    }

    /**
     * Guard shared by getText and isEnabled. Both references must be attached and bit 1 set, so
     * that getText can call the formatter and read the element without further null checks.
     */
    private com.belnevo.sfxnet.System.Boolean canResolveUrl()
    {
        return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEqual(scriptManager, null).mValue && com.belnevo.sfxnet.System.Object.notEqual(context, null).mValue && isPostBackOnEvent().mValue);
    }

    public com.belnevo.sfxnet.System.String getUrl()
    {
        return url;
    }

    /**
     * Recomputes the macro bit before registration so that flags match the new URL. Registration
     * only happens if a formatter is already attached; a URL set before attach is registered when
     * attach runs its own registration step.
     */
    public void setUrl(com.belnevo.sfxnet.System.String value)
    {
        url = value;
        updateMacroFlags();
        updateScriptRegistration();
    }

    /**
     * Returns the value stored by setTarget.
     */
    public com.belnevo.sfxnet.System.String getLabel()
    {
        return target;
    }

    public void setTarget(com.belnevo.sfxnet.System.String value)
    {
        target = value;
    }

    /**
     * Reports the Reload bit (4). Apart from construction, copyFrom, reset and serialize,
     * setReload is the only code that changes it.
     */
    public com.belnevo.sfxnet.System.Boolean isVisible()
    {
        return LinkFlags.Underlying.notEqual(LinkFlags.Underlying.bitwiseAnd(flags,
                        LinkFlags.Reload.mUnderlyingValue),
                new LinkFlags.Underlying(0));
    }

    /**
     * Sets or clears bit 4 and leaves the other bits alone. Clearing ANDs with the complement:
     * flags 13 (1+4+8) become 9.
     */
    public void setReload(com.belnevo.sfxnet.System.Boolean value)
    {
        if (value.mValue)
            flags = LinkFlags.Underlying.bitwiseOr(flags, LinkFlags.Reload.mUnderlyingValue);
        else
            flags = LinkFlags.Underlying.bitwiseAnd(flags, LinkFlags.Underlying.complement(LinkFlags.Reload.mUnderlyingValue));
    }

    /**
     * Reads bit 1, which gates canResolveUrl, isSelected and ShouldSerializePostBack.
     */
    public com.belnevo.sfxnet.System.Boolean isPostBackOnEvent()
    {
        return LinkFlags.Underlying.notEqual(LinkFlags.Underlying.bitwiseAnd(flags,
                        LinkFlags.PostBackOnEvent.mUnderlyingValue),
                new LinkFlags.Underlying(0));
    }

    /**
     * Changes only bit 1. PostBackOnEventDefault (8) keeps whatever the constructor set, so
     * turning post-back off on a link built with postBack true makes ShouldSerializePostBack
     * return true.
     */
    public void setPostBackOnEvent(com.belnevo.sfxnet.System.Boolean value)
    {
        if (value.mValue)
            flags = LinkFlags.Underlying.bitwiseOr(flags, LinkFlags.PostBackOnEvent.mUnderlyingValue);
        else
            flags = LinkFlags.Underlying.bitwiseAnd(flags, LinkFlags.Underlying.complement(LinkFlags.PostBackOnEvent.mUnderlyingValue));
    }

    public com.belnevo.sfxnet.System.String getPostBackUrl()
    {
        return postBackUrl;
    }

    /**
     * Only script registration is refreshed here. A post-back URL is never scanned for macros and
     * does not affect the ContainsMacros bit.
     */
    public void setPostBackUrl(com.belnevo.sfxnet.System.String value)
    {
        postBackUrl = value;
        updateScriptRegistration();
    }

    public com.belnevo.sfxnet.System.String getOnMouseOver()
    {
        return onMouseOver;
    }

    /**
     * Each handler setter recomputes the macro bit across all seven scanned strings. Clearing the
     * bit because of one string must not hide a macro that is still in another.
     */
    public void setOnMouseOver(com.belnevo.sfxnet.System.String value)
    {
        onMouseOver = value;
        updateMacroFlags();
    }

    public com.belnevo.sfxnet.System.String getOnMouseOut()
    {
        return onMouseOut;
    }

    public void setOnMouseOut(com.belnevo.sfxnet.System.String value)
    {
        // Same rule as setOnMouseOver: the whole macro bit is rebuilt, not just this string's
        // share of it.
        onMouseOut = value;
        updateMacroFlags();
    }

    public com.belnevo.sfxnet.System.String getOnClick()
    {
        return onClick;
    }

    public void setOnClick(com.belnevo.sfxnet.System.String value)
    {
        // Handler setters never trigger script registration; only url, postBackUrl and attach do.
        onClick = value;
        updateMacroFlags();
    }

    public com.belnevo.sfxnet.System.String getOnMouseDown()
    {
        return onMouseDown;
    }

    public void setOnMouseDown(com.belnevo.sfxnet.System.String value)
    {
        // Same recomputation as the other handler setters; the order of assignment and
        // recomputation matters, because the scan reads the field.
        onMouseDown = value;
        updateMacroFlags();
    }

    public com.belnevo.sfxnet.System.String getOnMouseUp()
    {
        return onMouseUp;
    }

    public void setOnMouseUp(com.belnevo.sfxnet.System.String value)
    {
        // The new value must be stored before updateMacroFlags runs, or the scan would see the old
        // string.
        onMouseUp = value;
        updateMacroFlags();
    }

    public com.belnevo.sfxnet.System.String getOnContextMenu()
    {
        return onContextMenu;
    }

    public void setOnContextMenu(com.belnevo.sfxnet.System.String value)
    {
        // Same macro recomputation as the other five handler setters.
        onContextMenu = value;
        updateMacroFlags();
    }

    /**
     * Attaches without forcing callbacks. A ForceCallback bit left by an earlier forced attach is
     * kept, because this path never clears it.
     */
    public void attach(AxisElement context, ItemFormatter scriptManager)
    {
        attach(context, scriptManager, new com.belnevo.sfxnet.System.Boolean(false));
    }

    /**
     * Stores the element and formatter. When force is true it ORs in ForceCallback (16), which
     * getText later hands to getEventScript. Passing null for either reference makes canResolveUrl
     * false, so getText falls back to null or to the unmapped URL.
     */
    public void attach(AxisElement value, ItemFormatter scriptManager,
                com.belnevo.sfxnet.System.Boolean force)
    {
        context = value;
        this.scriptManager = scriptManager;
        if (force.mValue)
            flags = LinkFlags.Underlying.bitwiseOr(flags, LinkFlags.ForceCallback.mUnderlyingValue);
        // Runs after the formatter is stored, so a URL or post-back URL set before attach still
        // marks the script as required.
        updateScriptRegistration();
    }

    /**
     * Sends each string through the serializer by name and reads it back from the entry, so the
     * same code path both writes and loads state. The property argument is not consulted. The
     * flags follow in one of two forms, chosen by the serializer's persist flags.
     */
    public void serialize(com.belnevo.sfxnet.System.Boolean property, StateSerializer serializer)
    {
        StateSerializer.NamedText urlEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("Url"), url);
        serializer.serializeText(urlEntry).copy();
        // Assigning back from the entry is what lets a loading serializer restore the field.
        url = urlEntry.value;
        StateSerializer.NamedText targetEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("Target"), target);
        serializer.serializeText(targetEntry).copy();
        target = targetEntry.value;
        StateSerializer.NamedText postBackUrlEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("PostBackUrl"), postBackUrl);
        serializer.serializeText(postBackUrlEntry).copy();
        postBackUrl = postBackUrlEntry.value;
        StateSerializer.NamedText onMouseOverEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("OnMouseOver"), onMouseOver);
        serializer.serializeText(onMouseOverEntry).copy();
        onMouseOver = onMouseOverEntry.value;
        StateSerializer.NamedText onMouseOutEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("OnMouseOut"), onMouseOut);
        serializer.serializeText(onMouseOutEntry).copy();
        onMouseOut = onMouseOutEntry.value;
        StateSerializer.NamedText onClickEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("OnClick"), onClick);
        serializer.serializeText(onClickEntry).copy();
        onClick = onClickEntry.value;
        StateSerializer.NamedText onMouseDownEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("OnMouseDown"), onMouseDown);
        serializer.serializeText(onMouseDownEntry).copy();
        onMouseDown = onMouseDownEntry.value;
        StateSerializer.NamedText onMouseUpEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("OnMouseUp"), onMouseUp);
        serializer.serializeText(onMouseUpEntry).copy();
        onMouseUp = onMouseUpEntry.value;
        StateSerializer.NamedText onContextMenuEntry = new StateSerializer.NamedText(new com.belnevo.sfxnet.System.String("OnContextMenu"), onContextMenu);
        serializer.serializeText(onContextMenuEntry).copy();
        onContextMenu = onContextMenuEntry.value;
        // A set User persist bit selects the named-bit form. Otherwise the whole flag value is
        // exchanged as one raw number.
        if (PersFlags.Underlying.notEqual(PersFlags.Underlying.bitwiseAnd(serializer.getPersistFlags(),
                            PersFlags.User.mUnderlyingValue),
                new PersFlags.Underlying(0)).mValue)
        {
            // The flags are turned into an unsigned value so that LayoutMath.serializeFlag can
            // handle them by mask.
            UInt32 bits = UInt32.fromInt32(LinkFlags.Underlying.toInt32(flags)).copy();
            // Reload is exchanged under mask 4 with a default of false.
            bits.assign(LayoutMath.serializeFlag(serializer,
                    new com.belnevo.sfxnet.System.String("Reload"),
                    bits.copy(), new UInt32(4L),
                    new com.belnevo.sfxnet.System.Boolean(false),
                    new com.belnevo.sfxnet.System.Boolean(true)));
            // PostBack is exchanged under mask 1, with its default taken from bit 8. A link built
            // with postBack true therefore has default true, and one built without it has default
            // false.
            bits.assign(LayoutMath.serializeFlag(serializer,
                    new com.belnevo.sfxnet.System.String("PostBack"),
                    bits.copy(), new UInt32(1L),
                    LinkFlags.Underlying.notEqual(LinkFlags.Underlying.bitwiseAnd(flags, LinkFlags.PostBackOnEventDefault.mUnderlyingValue), new LinkFlags.Underlying(0)).copy(),
                    new com.belnevo.sfxnet.System.Boolean(true)));
            // The result replaces flags as a fresh value. The macro bit is then recomputed,
            // because the strings above may have just been loaded and the stored bit could
            // disagree with them.
            flags = new LinkFlags.Underlying((int)bits.mValue);
            updateMacroFlags();
        }
        else
            flags.assign((LinkFlags.Underlying)serializer.serializeValue((com.belnevo.sfxnet.System.String)null,
                            flags.copy(),
                            new LinkFlags.Underlying(0)));
    }

    /**
     * Returns the same type name for every instance.
     */
    @Override
    public com.belnevo.sfxnet.System.String getControlType()
    {
        return new com.belnevo.sfxnet.System.String("Hyperlink");
    }

    /**
     * Delegates to buildEventKey with this link's element and formatter.
     */
    public com.belnevo.sfxnet.System.String getEventKey()
    {
        return buildEventKey(context, scriptManager);
    }

    /**
     * Builds the key that identifies the element in event arguments. A null element gives an empty
     * string; otherwise the element's ID string is used. When a formatter is given and the element
     * carries owner extension data, the key becomes E, the owner key and the ID joined by commas,
     * for example E,k7,btn1 for owner key k7 and ID btn1.
     */
    public static com.belnevo.sfxnet.System.String buildEventKey(AxisElement c, ItemFormatter scriptManager)
    {
        if (com.belnevo.sfxnet.System.Object.equal(c, null).mValue)
            return com.belnevo.sfxnet.System.String.Empty;
        com.belnevo.sfxnet.System.String key = c.getString(UIString.ID.mUnderlyingValue.copy());
        com.belnevo.sfxnet.System.Object ownerData = c.getValue(UIValue.OwnerExtension.mUnderlyingValue.copy());
        // Both conditions must hold. Without a formatter the owner data is ignored and the bare ID
        // is returned.
        if (com.belnevo.sfxnet.System.Object.notEqual(scriptManager, null).mValue && com.belnevo.sfxnet.System.Object.notEqual(ownerData, (com.belnevo.sfxnet.System.Object)null).mValue)
            key = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(),
                        new com.belnevo.sfxnet.System.String("{0},{1},{2}"),
                        new com.belnevo.sfxnet.System.Object[] {
                            PostBackCodes.eChar, scriptManager.getOwnerKey(ownerData), key });
        return key;
    }

    // A macro is a '%' followed by a character that is not a digit.
    private static com.belnevo.sfxnet.System.Boolean containsMacro(com.belnevo.sfxnet.System.String s)
    {
        // Null input returns false. The loop visits each '%' in turn. In "50%" the only '%' is
        // last, so nothing follows it; "%1" is skipped because a digit follows; "a%5%b" skips the
        // first hit and returns true at the second.
        if (com.belnevo.sfxnet.System.String.notEqual(s, (com.belnevo.sfxnet.System.String)null).mValue)
        {
            Int32 i = new Int32(0);
            while (true)
            {
                i.assign(s.indexOf(new Char('%'), i.copy()));
                // indexOf returns a negative value once no '%' remains at or after i, and that
                // ends the scan.
                if (!Int32.greaterOrEqual(i, new Int32(0)).mValue)
                    break;
                // The bounds check stops a trailing '%' from reading past the end of the string.
                if (Int32.lessThan(Int32.add(i, new Int32(1)), s.length()).mValue && com.belnevo.sfxnet.System.Boolean.not(Char.isDigit(s.charAt(Int32.add(i, new Int32(1)).copy()).copy())).mValue)
                    return new com.belnevo.sfxnet.System.Boolean(true);
                // Moving past the current '%' lets indexOf find the next one instead of returning
                // the same index forever.
                Int32.postIncrement(i);
            }
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Recomputes bit 2 from scratch. It is cleared first, then set if the URL or any of the six
     * handlers contains a macro, so removing the last macro clears the bit. postBackUrl and target
     * are not scanned.
     */
    private void updateMacroFlags()
    {
        flags = LinkFlags.Underlying.bitwiseAnd(flags, LinkFlags.Underlying.complement(LinkFlags.ContainsMacros.mUnderlyingValue));
        if (containsMacro(url).mValue)
            flags = LinkFlags.Underlying.bitwiseOr(flags, LinkFlags.ContainsMacros.mUnderlyingValue);
        if (containsMacro(onMouseOver).mValue || containsMacro(onMouseOut).mValue || 
                containsMacro(onMouseDown).mValue || containsMacro(onMouseUp).mValue ||
                    containsMacro(onClick).mValue || containsMacro(onContextMenu).mValue)
            flags = LinkFlags.Underlying.bitwiseOr(flags, LinkFlags.ContainsMacros.mUnderlyingValue);
    }

    /**
     * Marks the formatter's script as required when a formatter is attached and either URL is
     * non-null; an empty string counts. It only ever passes true, so nothing here clears the
     * requirement when the URLs are later set back to null.
     */
    private void updateScriptRegistration()
    {
        if (com.belnevo.sfxnet.System.Object.notEqual(scriptManager, null).mValue && 
                new com.belnevo.sfxnet.System.Boolean(
                    com.belnevo.sfxnet.System.String.notEqual(url, null).mValue || 
                    com.belnevo.sfxnet.System.String.notEqual(postBackUrl, null).mValue).mValue)
            scriptManager.setScriptRequired(new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Copies this link through shallowClone and rebinds the copy to another element and formatter.
     * Flags and strings are left as shallowClone gives them. Unlike attach, it neither sets
     * ForceCallback nor registers the script requirement with the new formatter.
     */
    public Link cloneFor(AxisElement ae, ItemFormatter im)
    {
        Link l = (Link)shallowClone();
        l.context = ae;
        l.scriptManager = im;
        return l;
    }

    /**
     * Expands macros only when bit 2 is set and both the element and formatter are attached.
     * Otherwise src comes back as given, so a link whose strings hold no macro never calls
     * replaceMacros.
     */
    public com.belnevo.sfxnet.System.String resolveUrl(com.belnevo.sfxnet.System.String src)
    {
        if (LinkFlags.Underlying.notEqual(LinkFlags.Underlying.bitwiseAnd(flags, LinkFlags.ContainsMacros.mUnderlyingValue), new LinkFlags.Underlying(0)).mValue && 
                com.belnevo.sfxnet.System.Object.notEqual(scriptManager, null).mValue && com.belnevo.sfxnet.System.Object.notEqual(context, null).mValue)
            return scriptManager.replaceMacros(src, context);
        return src;
    }

    /**
     * Routes a whole Link object through the serializer under the name and type string Link, with
     * no object flags, and casts what the serializer returns to Link.
     */
    public static Link serializeLink(StateSerializer serializer, com.belnevo.sfxnet.System.Object value)
    {
        return (Link)serializer.serializeObject(new com.belnevo.sfxnet.System.String("Link"), value, new com.belnevo.sfxnet.System.String("Link"), ObjFlags.None.mUnderlyingValue.copy());
    }

    /**
     * True when the current post-back bit differs from the recorded default. Flags 9 or 0 give
     * false; flags 1 or 8 give true.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializePostBack()
    {
        return com.belnevo.sfxnet.System.Boolean.notEqual(LinkFlags.Underlying.notEqual(LinkFlags.Underlying.bitwiseAnd(flags, LinkFlags.PostBackOnEventDefault.mUnderlyingValue), new LinkFlags.Underlying(0)), isPostBackOnEvent());
    }

    /**
     * Copies every field from another Link. The flags value is assigned into this instance's own
     * flags holder, so the two links do not share one mutable holder. The string, element and
     * formatter references are shared. A source that is not a Link throws ClassCastException at
     * the cast.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom((Link)source);
        url = ((Link)source).url;
        flags.assign(((Link)source).flags);
        context = ((Link)source).context;
        target = ((Link)source).target;
        scriptManager = ((Link)source).scriptManager;
        postBackUrl = ((Link)source).postBackUrl;
        onMouseOver = ((Link)source).onMouseOver;
        onMouseOut = ((Link)source).onMouseOut;
        onClick = ((Link)source).onClick;
        onMouseDown = ((Link)source).onMouseDown;
        onMouseUp = ((Link)source).onMouseUp;
        onContextMenu = ((Link)source).onContextMenu;
        return this;
    }

    /**
     * After the base reset, clears every flag bit, turning off post-back, reload, force callback
     * and the macro marker. This method itself does not touch the strings or the attachments.
     */
    @Override
    public void reset()
    {
        super.reset();
        flags = new LinkFlags.Underlying();
    }

    /**
     * Returns a new assembly descriptor on each call; Underlying has a matching method.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }

    /**
     * Flag bits for Link.flags. Each constant is a distinct power of two, so they combine with OR
     * and are tested with AND.
     */
    private enum LinkFlags
    {

        PostBackOnEvent (1),
        ContainsMacros (2),
        Reload (4),
        PostBackOnEventDefault (8),
        ForceCallback (16);

        /**
         * Each constant owns one holder, shared by every caller that reads it. The in-place
         * operations, assign and the increment helpers, would change the constant itself if
         * applied to it.
         */
        public final Underlying mUnderlyingValue;
        LinkFlags(int value) {
            mUnderlyingValue = new Underlying(value);
        }
        /**
         * Mutable int holder for a combination of LinkFlags bits. The static operators build new
         * holders, while assign, copyFrom and the increment and decrement helpers change an
         * existing one in place.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum{

            /**
             * Plain int mirrors of the enum values, with the same numbers as the constants above.
             */
            public static final int PostBackOnEvent = 1;
            public static final int ContainsMacros = 2;
            public static final int Reload = 4;
            public static final int PostBackOnEventDefault = 8;
            public static final int ForceCallback = 16;
            /**
             * Raw bit pattern; 0 means no flags are set.
             */
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int i) {
                mValue = i;
            }

            /**
             * Takes the constant's value through assign rather than keeping its holder, so later
             * changes to this instance leave the constant untouched.
             */
            public Underlying(com.belnevo.pelvorix.server.internal.Link.LinkFlags e) {
                assign(e.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
                super.copyFrom(source);
                mValue = ((com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying)source).mValue;
                return this;
            }

            public com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying assign(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying value) {
                return (com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying)copyFrom((com.belnevo.sfxnet.System.Object)value);
            }

            public com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying copy() {
                return (com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying)valueCopy();
            }

            /**
             * Writes w's value into i, then returns a separate copy of the result.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying assign(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                i.mValue = w.mValue;
                return i.copy();
            }

            /**
             * Gives the same result as bitwiseAnd: a new holder with the bitwise AND of the two
             * values.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying logicalAnd(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue & w.mValue);
            }

            /**
             * Gives the same result as bitwiseOr.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying logicalOr(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue | w.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying bitwiseAnd(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue & w.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying bitwiseOr(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue | w.mValue);
            }

            /**
             * Returns a new holder with the bits that are set in exactly one operand.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying xor(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue ^ w.mValue);
            }

            /**
             * Plain int addition, which wraps on overflow; for distinct single bits, adding
             * matches OR.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying add(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue + w.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying subtract(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue - w.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue == w.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue != w.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue <= w.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue >= w.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessThan(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue < w.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterThan(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying w) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue > w.mValue);
            }

            /**
             * Increments the holder in place and returns a new holder with the value from before
             * the increment.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying postIncrement(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying t) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(t.mValue++);
            }

            /**
             * Increments in place and returns a new holder with the incremented value.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying preIncrement(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying t) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(++t.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying postDecrement(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying t) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(t.mValue--);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying preDecrement(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying t) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(--t.mValue);
            }

            /**
             * The Int32 overloads mirror the holder-to-holder operators, pairing a flag holder
             * with a plain integer.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying assign(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                i.mValue = i32.mValue;
                return i.copy();
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying logicalAnd(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue & i32.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying logicalOr(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue | i32.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying bitwiseAnd(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue & i32.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying bitwiseOr(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue | i32.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying xor(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue ^ i32.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying add(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue + i32.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying subtract(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i.mValue - i32.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue == i32.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue != i32.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue <= i32.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue >= i32.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessThan(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue < i32.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterThan(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i, Int32 i32) {
                return new com.belnevo.sfxnet.System.Boolean(i.mValue > i32.mValue);
            }

            /**
             * Writes the flag value into the given Int32 and returns a copy of it.
             */
            public static Int32 assign(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                i32.mValue = i.mValue;
                return i32.copy();
            }

            /**
             * Returns an Int32, unlike bitwiseAnd on the same arguments, which returns a flag
             * holder.
             */
            public static Int32 logicalAnd(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new Int32(i32.mValue & i.mValue);
            }

            public static Int32 logicalOr(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new Int32(i32.mValue | i.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying bitwiseAnd(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i32.mValue & i.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying bitwiseOr(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i32.mValue | i.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying xor(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i32.mValue ^ i.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying add(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i32.mValue + i.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying subtract(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i32.mValue - i.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equal(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.sfxnet.System.Boolean(i32.mValue == i.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqual(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.sfxnet.System.Boolean(i32.mValue != i.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.sfxnet.System.Boolean(i32.mValue <= i.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.sfxnet.System.Boolean(i32.mValue >= i.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.sfxnet.System.Boolean(i32.mValue < i.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 i32, com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.sfxnet.System.Boolean(i32.mValue > i.mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying fromInt32(Int32 i32) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(i32.mValue);
            }

            /**
             * Used by serialize to turn flags into a plain integer before the unsigned conversion.
             */
            public static Int32 toInt32(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new Int32(i.mValue);
            }

            /**
             * Flips every bit of the 32-bit value. complement(4) gives a mask that keeps every bit
             * except Reload, which is how the clear operations in Link work.
             */
            public com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying invert() {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(~ mValue);
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying complement(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying i) {
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(~ i.mValue);
            }

            /**
             * The underlying int is signed, so complemented masks are negative numbers.
             */
            public boolean isUnsigned() {
                return false;
            }

            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying fromEnum(com.belnevo.pelvorix.server.internal.Link.LinkFlags e) {
                return e.mUnderlyingValue;
            }

            /**
             * ORs together the bits of every member; an empty set gives 0.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying fromSet(java.util.EnumSet<com.belnevo.pelvorix.server.internal.Link.LinkFlags> s) {
                int s_value = 0;
                for (com.belnevo.pelvorix.server.internal.Link.LinkFlags v : s)
                    s_value |= v.mUnderlyingValue.mValue;
                return new com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying(s_value);
            }

            /**
             * Matches the exact value against one constant. A combination such as 9, or the value
             * 0, has no match and throws IllegalArgumentException.
             */
            public static com.belnevo.pelvorix.server.internal.Link.LinkFlags toEnum(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying s) {
                for (com.belnevo.pelvorix.server.internal.Link.LinkFlags v : com.belnevo.pelvorix.server.internal.Link.LinkFlags.values())
                    if (v.mUnderlyingValue.mValue == s.mValue)
                        return v;
                throw new java.lang.IllegalArgumentException();
            }

            /**
             * Walks the constants in ascending order and adds each one whose bit is present: 9
             * yields PostBackOnEvent and PostBackOnEventDefault. Bits outside the five constants
             * are ignored, and 0 gives an empty set.
             */
            public static java.util.EnumSet<com.belnevo.pelvorix.server.internal.Link.LinkFlags> toSet(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying s) {
                LinkFlags[] values = com.belnevo.pelvorix.server.internal.Link.LinkFlags.values();
                java.util.Arrays.sort(values);
                java.util.EnumSet<com.belnevo.pelvorix.server.internal.Link.LinkFlags> set = java.util.EnumSet.noneOf(com.belnevo.pelvorix.server.internal.Link.LinkFlags.class);
                int v = s.mValue;
                for (com.belnevo.pelvorix.server.internal.Link.LinkFlags value : values)
                    if ((value.mUnderlyingValue.mValue & v) == value.mUnderlyingValue.mValue)
                    {
                        v -= value.mUnderlyingValue.mValue;
                        set.add(value);
                    }
                return set;
            }

            /**
             * Throws for combined or zero values, as toEnum does; asSet handles any combination.
             */
            public Enum<?> asEnum() {
                return toEnum(this);
            }

            public java.util.EnumSet<?> asSet() {
                return toSet(this);
            }

            /**
             * Equal only to another holder of exactly this class with the same bits. Null, or any
             * other type including a subclass, is unequal.
             */
            protected com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Object value) {
                if (value == null)
                    return new com.belnevo.sfxnet.System.Boolean(false);
                if (!value.getClass().equals(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying.class))
                    return new com.belnevo.sfxnet.System.Boolean(false);
                return new com.belnevo.sfxnet.System.Boolean(mValue == ((com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying)value).mValue);
            }

            /**
             * Adds the bits to the class hash, so equal values hash alike.
             */
            protected Int32 hashValue() {
                return new Int32(com.belnevo.pelvorix.server.internal.Link.LinkFlags.Underlying.class.hashCode() + mValue);
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms();
            }

            /**
             * Both return copy(), typed for the base Enum and ValueType views.
             */
            public com.belnevo.sfxnet.System.Enum copyAsEnum() {
                return copy();
            }

            public com.belnevo.sfxnet.internal.ValueType copyAsValueType() {
                return copy();
            }
        }
    }

    /**
     * Single-character codes, each kept both as a raw char and as a Char with the same value.
     * commitChar starts the event argument built in getText.
     */
    public static final class ClientCodes extends com.belnevo.sfxnet.System.Object
    {
        public static final char commitCode = 67;
        public static final Char commitChar = new Char('C');
        public static final char postCode = 80;
        public static final Char postChar = new Char('P');
        public static final char attachCode = 65;
        public static final Char attachChar = new Char('A');
        public static final char updateCode = 85;
        public static final Char updateChar = new Char('U');
        public static final char hideCode = 72;
        public static final Char hideChar = new Char('H');
    }

    /**
     * Same paired char and Char layout as ClientCodes; eChar starts the owner-qualified keys from
     * buildEventKey. The numeric code and the Char in each pair must be changed together.
     */
    public static final class PostBackCodes extends com.belnevo.sfxnet.System.Object
    {
        public static final char pCode = 80;
        public static final Char pChar = new Char('P');
        public static final char xCode = 88;
        public static final Char xChar = new Char('X');
        public static final char yCode = 89;
        public static final Char yChar = new Char('Y');
        public static final char bCode = 66;
        public static final Char bChar = new Char('B');
        public static final char tCode = 84;
        public static final Char tChar = new Char('T');
        public static final char gCode = 71;
        public static final Char gChar = new Char('G');
        public static final char sCode = 83;
        public static final Char sChar = new Char('S');
        public static final char dCode = 68;
        public static final Char dChar = new Char('D');
        public static final char lowerSCode = 115;
        public static final Char lowerSChar = new Char('s');
        public static final char eCode = 69;
        public static final Char eChar = new Char('E');
        public static final char lowerTCode = 116;
        public static final Char lowerTChar = new Char('t');
    }

}
