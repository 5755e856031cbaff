/*
 * Checks the keep-alive service that the home fragment attaches to Custom Tab intents: the
 * component named in the extra must resolve against the manifest, and two separately created
 * instances must return the same binder from onBind, whatever intent they are bound with.
 */
package com.dalrito.masinidevanzareromania;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {

    @Test
    public void everyBindReturnsTheSameBinder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent tab = new Intent();
        // The fragment fills the Custom Tabs keep-alive extra on a blank intent, and the service
        // intent it put there is read back.
        FavoriteFragment.setKeepAliveExtra(context, tab);
        Intent keepAlive = tab.getParcelableExtra("android.support.customtabs.extra.KEEP_ALIVE");
        // resolveService returns null when no declared service matches the intent's component.
        ResolveInfo declared = context.getPackageManager().resolveService(keepAlive, 0);
        assertNotNull(declared);

        // The class name comes from the manifest entry, so the test exercises whichever service is
        // declared there.
        Class<? extends Service> service = Class.forName(declared.serviceInfo.name).asSubclass(Service.class);
        Service first = Robolectric.buildService(service, keepAlive).create().get();
        Service second = Robolectric.buildService(service, keepAlive).create().get();
        assertNotNull(first.onBind(keepAlive));
        // assertSame needs the very same object, so both instances must hand out one shared
        // binder, even when bound with an empty intent.
        assertSame(first.onBind(keepAlive), second.onBind(new Intent()));
    }
}
