/*
 * Checks that the root service is declared unexported and that its binder hands out the
 * file-system service, both in-process and through a proxy. One test uses the binder directly. The
 * other wraps it in a Binder that forwards each transaction, which forces the AIDL proxy to
 * marshal the call.
 */
package app.pelbetix.library.installation.command

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Parcel
import com.topjohnwu.superuser.nio.FileSystemManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalShellCommandRunnerRootServiceTest {
    private val binder = Robolectric.buildService(LocalShellCommandRunnerRootService::class.java)
        .create().get().onBind(Intent())

    @Test
    fun theHostKnowsTheServiceFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getServiceInfo(
            ComponentName(app, LocalShellCommandRunnerRootService::class.java), 0
        )
        // The manifest must not let other apps bind this service.
        assertFalse(info.exported)
    }

    @Test
    fun aLocalBinderHandsBackTheFileSystemService() {
        val service = ILocalShellCommandRunnerRootService.Stub.asInterface(binder)
        assertSame(binder, service.asBinder())
        // getService returns one binder on every call, so the same object must come back.
        assertSame(FileSystemManager.getService(), service.getFileSystemService())
    }

    @Test
    fun aRemoteBinderCarriesTheFileSystemServiceThroughTheProxy() {
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                binder.transact(code, data, reply, flags)
        }
        // Without a local interface, asInterface must build a proxy instead of returning the stub.
        assertNull(remote.queryLocalInterface(ILocalShellCommandRunnerRootService.DESCRIPTOR))
        val service = ILocalShellCommandRunnerRootService.Stub.asInterface(remote)
        assertSame(remote, service.asBinder())
        assertSame(FileSystemManager.getService(), service.getFileSystemService())
    }
}
