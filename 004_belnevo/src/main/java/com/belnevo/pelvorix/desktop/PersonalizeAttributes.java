package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The {@link PersonalizeAttributes} class contains the attributes that control how the
 * layout of a chart is personalized, saved and loaded.
 * <p>
 * The {@link #setAutoLoad AutoLoad} property specifies whether the layout is loaded automatically.
 * </p>
 * <p>
 * The {@link #setAutoSave AutoSave} property specifies whether the layout is saved automatically.
 * </p>
 * <p>
 * If {@link #setEnableRestore EnableRestore} is false the restore default functionality
 * is not allowed. {@link #isCanRestore CanRestore} tells whether a restore is currently possible.
 * </p>
 */
public class PersonalizeAttributes implements Serializable {
    /**
     * Initializes a new instance of the {@link PersonalizeAttributes} class.
     */
    public PersonalizeAttributes() {
        // Each default-constructed wrapper gets its own new peer object.
        this(new com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes());
    }

    /**
     * Gets the name of the layout.
     */
    public String getName() {
        // The peer's string is converted to a Java String on every call.
        return com.belnevo.sfxnet.System.String.toJavaString(internalAttributes.getName());
    }

    /**
     * Sets the name of the layout.
     */
    public void setName(String value) {
        internalAttributes.setName(com.belnevo.sfxnet.System.String.fromJavaString(value));
    }

    /**
     * Gets a value indicating whether the layout is loaded automatically.
     */
    public boolean isAutoLoad() {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.getAutoLoad());
    }

    /**
     * Sets a value indicating whether the layout is loaded automatically.
     */
    public void setAutoLoad(boolean value) {
        internalAttributes.setAutoLoad(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
    }

    /**
     * Gets a value indicating whether the layout is saved automatically.
     */
    public boolean isAutoSave() {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.getAutoSave());
    }

    /**
     * Sets a value indicating whether the layout is saved automatically.
     */
    public void setAutoSave(boolean value) {
        internalAttributes.setAutoSave(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
    }

    /**
     * Gets a value indicating whether restoring the layout to default settings is allowed.
     */
    public boolean isEnableRestore() {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.getEnableRestore());
    }

    /**
     * Sets a value indicating whether restoring the layout to default settings is allowed.
     */
    public void setEnableRestore(boolean value) {
        internalAttributes.setEnableRestore(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
    }

    /**
     * Gets a value indicating whether it is possible to restore the layout to default settings.
     */
    public boolean isCanRestore() {
        // Read-only: there is no setter. The value reflects the peer's current state, while
        // EnableRestore only decides whether restoring is permitted.
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.hasStream());
    }

    /**
     * Gets a value indicating whether personalization is enabled.
     */
    public boolean isEnabled() {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.getEnableLoadSave());
    }

    /**
     * Sets a value indicating whether personalization is enabled.
     */
    public void setEnabled(boolean value) {
        internalAttributes.setEnableLoadSave(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
    }

    /**
     * Disposes the underlying attributes.
     */
    public void dispose() {
        // The wrapper keeps its reference to the peer after this call, so later calls on this
        // wrapper still go to the disposed peer.
        internalAttributes.dispose();
    }

    /**
     * Returns the string representation of the underlying attributes.
     *
     * @return A {@link String} describing this instance.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(internalAttributes.toNetString());
    }

    /**
     * Restores items in the chart to default settings.
     */
    public void restoreDefault() {
        internalAttributes.loadFromStream();
    }

    /**
     * Sets the current layout as default.
     */
    public void setAsDefault() {
        internalAttributes.saveToStream();
    }

    /**
     * Saves the layout.
     *
     * @return If it succeeds true; otherwise false.
     */
    public boolean save() {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.saveFile());
    }

    /**
     * Loads the layout.
     *
     * @return If it succeeds true; otherwise false.
     */
    public boolean load() {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.loadFile());
    }

    /**
     * Replacement for Object.equals(Object rhs)
     */
    @Override
    public boolean equals(Object rhs) {
        // Any argument that is not a PersonalizeAttributes, including null, becomes null here and
        // compares unequal.
        PersonalizeAttributes rhsObj = (rhs instanceof PersonalizeAttributes) ? (PersonalizeAttributes)rhs
                : (PersonalizeAttributes)null;

        if (rhsObj == (PersonalizeAttributes)null) {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }

        // Equality is decided by the peers' netEquals, not by wrapper identity, so two distinct
        // wrappers around equal peers are equal.
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.netEquals(rhsObj.internalAttributes));
    }

    /**
     * Resolver for PersonalizeAttributes
     */
    public static class Resolver {
        /**
         * Inits the static resolver class, linking peers.
         */
        public static void init() {
            TypeRegistry.register(PersonalizeAttributes.class, com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes.class);
        }

        /**
         * Gets a NETObject associated with this Object.
         */
        public static Object getNETObject(Object obj) {
            // A null wrapper maps to a null peer, so setters taking this type pass null straight
            // through.
            if (obj == null) {
                return null;
            }

            if (obj instanceof PersonalizeAttributes) {
                return ((PersonalizeAttributes)obj).internalAttributes;
            }

            // Objects of any other class are rejected.
            throw new IllegalArgumentException();
        }

        /**
         * Gets a Object associated with this NETObject.
         */
        public static Object getAPIObject(Object netObj) {
            if (netObj == null) {
                return null;
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes) {
                // A new wrapper is built on each call, so two lookups of the same peer return
                // distinct objects that are equal only through equals.
                return new PersonalizeAttributes((com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes)netObj);
            }

            throw new IllegalArgumentException();
        }
    }

    // Wraps an existing internal object
    public PersonalizeAttributes(com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes peer) {
        // Stored as given, with no null check. With a null peer, every accessor throws
        // NullPointerException.
        internalAttributes = peer;
    }

    // static initializer, registers the wrapper class with its internal peer class
    static {
        // Runs once, when the class is initialized, and links the wrapper class to its peer class
        // in TypeRegistry.
        Resolver.init();
    }

    protected com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes internalAttributes = (com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes)null;

    /**
     * Keep this value fixed so streams written by this class stay readable. Changing it makes
     * earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1767461699L;

    /**
     * Writes object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Only the peer is written, because the wrapper holds no other state.
        out.writeObject(internalAttributes);
    }

    /**
     * Reads object.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the peer directly, bypassing the constructors. A stream holding any other type
        // fails here with ClassCastException.
        internalAttributes = (com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes)in.readObject();
    }
}
