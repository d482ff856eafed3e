/*
 * Walks a registry tree for the navigator base. The node at the given path under the root becomes
 * the current key, and the value names of the current key are its children. Moving into a child is
 * done in pairs: enterChild opens the subkey, makes it current and returns the previous key, and
 * restoreChild takes that returned key back. If the starting path cannot be opened, navigate
 * refuses to start.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.RegistryKey;

public final class ResourceNavigator extends NavigatorBase
{
	private RegistryKey node = null;

	public ResourceNavigator( RegistryKey root, String path )
		{
			super();
			// node stays null when openSubKey finds nothing; navigate then returns false.
			node = root.openSubKey( path );
		}

	@Override
	protected Enumerator getChildren()
		{
			// Children are the value names of the current key, not its subkey names.
			return Array.wrap( node.getValueNames() ).getEnumerator();
		}

	@Override
	protected Object toObjectKey( String key )
		{
			return com.belnevo.sfxnet.System.String.fromJavaString( key );
		}

	@Override
	protected String getValueText( String key )
		{
			Object obj = node.getValue( key );
			// A missing value gives null text instead of an exception.
			return obj != null ? obj.ToString() : null;
		}

	@Override
	protected Object enterChild( Object child )
		{
			// If no subkey has that name, null is returned and the current node is left unchanged.
			RegistryKey n = node.openSubKey( com.belnevo.sfxnet.System.String.toJavaString( child ) );
			if( n == null )
				return null;

			RegistryKey old = node;
			node = n;
			return old;
		}

	@Override
	protected void restoreChild( Object state )
		{
			// The child key opened by enterChild is closed before the saved parent becomes current
			// again, so each enter must be matched by exactly one restore.
			node.close();
			node = ( RegistryKey ) state;
		}

	@Override
	protected String toKeyString( Object key )
		{
			return com.belnevo.sfxnet.System.String.toJavaString( key );
		}

	@Override
	protected String getText( String key )
		{
			return getValueText( key );
		}

	@Override
	protected void releaseObject( Object obj )
		{
			// Only registry keys are closed; any other object passed in is ignored.
			RegistryKey n = obj instanceof RegistryKey ? ( RegistryKey ) obj : null;
			if( n != null )
				n.close();
		}

	@Override
	public void close()
		{
			super.close();
			if( node != null )
				node.close();
		}

	@Override
	public boolean navigate( Object key, String queryName, int queueFlags )
		{
			if( node == null )
				return false;

			return super.navigate( key, queryName, queueFlags );
		}

	@Override
	public Object copyFrom( Object obj )
		{
			super.copyFrom( ( ResourceNavigator ) obj );
			// The key reference is shared with the other navigator, not reopened.
			node = ( ( ResourceNavigator ) obj ).node;
			return this;
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}

}
