/*
 * Checks, under Robolectric, that the app's manifest and generated resource ids agree with what it
 * ships: the C2D_MESSAGE permission is declared by this package at signature level and also
 * requested by it, each drawable and raw id maps back to a same-named entry that loads, and the
 * application icon is the icon drawable.
 */
package com.zenlalio.development.pickygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPackageTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void c2dMessagePermissionIsTheAppsOwnAtSignatureLevel() throws Exception {
		PackageManager pm = context.getPackageManager();
		// getPermissionInfo throws if the permission is not declared, which fails the test through
		// the throws clause.
		PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
		// The package of R is the app's own package, so the permission must be defined by the app
		// itself.
		assertEquals(R.class.getPackage().getName(), info.packageName);
		String[] requested = pm.getPackageInfo(info.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}

	@Test
	public void everyDrawableIdResolvesToItsDrawable() throws Exception {
		Resources res = context.getResources();
		for (Field field : R.drawable.class.getFields()) {
			// R fields are static ints, so reading with a null instance yields the resource id.
			int id = field.getInt(null);
			// A matching entry name shows the id points at this resource and not another one.
			assertEquals(field.getName(), res.getResourceEntryName(id));
			assertNotNull(field.getName(), res.getDrawable(id, null));
		}
		assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
	}

	@Test
	public void everyRawIdOpensItsFile() throws Exception {
		Resources res = context.getResources();
		for (Field field : R.raw.class.getFields()) {
			int id = field.getInt(null);
			assertEquals(field.getName(), res.getResourceEntryName(id));
			try (InputStream in = res.openRawResource(id)) {
				// read() returns -1 at end of stream, so a non-negative byte proves the file is
				// not empty.
				assertTrue(field.getName(), in.read() >= 0);
			}
		}
	}
}
