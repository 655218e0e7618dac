// Stand-in for libsu's RootService (com.github.topjohnwu.libsu), which no reachable registry
// serves. On a device libsu starts the subclass in a root process; here it is a plain Service that
// the Android host creates and binds.
package com.topjohnwu.superuser.ipc;

import android.app.Service;

public abstract class RootService extends Service {
}
