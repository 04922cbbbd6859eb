package fr.sydetia.passeur.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.ActionTask;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherRegistry;
import unnamed.IoDispatcher;
import unnamed.Scopes;

/**
 * Hands a download action broadcast over to a background coroutine.
 */
public final class DownloadActionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // goAsync() lets the coroutine's work outlive onReceive().
        final PendingResult result = goAsync();
        CoroutineDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        // The PendingResult from goAsync() goes to the task. The broadcast stays pending until
        // finish() is called on it.
        CoroutineLauncher.launch(Scopes.create(IoDispatcher.instance), null, null,
                new ActionTask(intent, context, result, null, 10), 3);
    }
}
