package app.pelbetix.library.installation.command

import android.content.Intent
import android.os.IBinder
import com.topjohnwu.superuser.ipc.RootService
import com.topjohnwu.superuser.nio.FileSystemManager

/** Runs in the root process and hands its file-system service to the app that binds it. */
class LocalShellCommandRunnerRootService : RootService() {
    override fun onBind(intent: Intent): IBinder = object : ILocalShellCommandRunnerRootService.Stub() {
        override fun getFileSystemService(): IBinder = FileSystemManager.getService()
    }
}
