// Stand-in for libsu's FileSystemManager (com.github.topjohnwu.libsu), which no reachable registry
// serves. Only getService() is called: it returns this process's file-system service binder, the
// same one on every call. The stand-in binder serves no file operations.
package com.topjohnwu.superuser.nio;

import android.os.Binder;
import android.os.IBinder;

public abstract class FileSystemManager {
    private static final IBinder SERVICE = new Binder();

    public static IBinder getService() {
        return SERVICE;
    }
}
