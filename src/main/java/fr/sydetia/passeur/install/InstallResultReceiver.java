package fr.sydetia.passeur.install;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;

import fr.sydetia.passeur.MainActivity;
import fr.sydetia.passeur.PasseurApp;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.CoroutineLauncher;
import unnamed.DispatcherRegistry;
import unnamed.InstallOutcome;
import unnamed.InstallResultTask;
import unnamed.IoDispatcher;
import unnamed.ResourceStrings;
import unnamed.Results;
import unnamed.Scopes;
import unnamed.StringHelper;
import unnamed.UnitValue;

/**
 * Receives the package installer's status for an install session
 * ({@link PackageInstaller#STATUS_SUCCESS} / {@link PackageInstaller#STATUS_FAILURE} ...)
 * and reports the outcome, or opens the installer's confirmation screen when the user has to act.
 */
public final class InstallResultReceiver extends BroadcastReceiver {
    /** The action of the status broadcasts this receiver is sent (InstallWorker). */
    public static final String ACTION_INSTALL_RESULT = "fr.sydetia.passeur.INSTALL_RESULT";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing status counts as STATUS_FAILURE, so it ends in the generic failure text.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE);
        String statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
        String packageName = intent.getStringExtra("pkg");
        // Without the "pkg" extra the broadcast is dropped and nothing is reported.
        if (packageName == null) return;
        String entryName = intent.getStringExtra("label");
        // With no label, the package name is shown instead.
        if (entryName == null) {
            entryName = packageName;
        }
        PasseurApp app = (PasseurApp) context.getApplicationContext();

        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // The installer needs the user's confirmation: open the screen it handed us.
            Intent confirm = null;
            // From Android 13 the extra is read through IntentCompat. Older releases use the
            // untyped getParcelableExtra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                confirm = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent.class);
            } else {
                confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            // With no confirmation intent, nothing is shown and no outcome is recorded.
            if (confirm == null) {
                return;
            }
            // NEW_TASK is required because the activity is started from a receiver's context, not
            // from an activity.
            confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Object launchResult;
            // A failed launch is kept as a Result failure instead of propagating, so exceptionOf
            // below tells whether it launched.
            try {
                context.startActivity(confirm);
                launchResult = UnitValue.instance;
            } catch (Throwable e) {
                launchResult = Results.failure(e);
            }
            boolean launched = Results.exceptionOf(launchResult) == null;
            // If the confirmation screen could not be opened, post a notification instead
            // (on Android 13 and later only when notifications are allowed).
            if (!launched
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    || ContextCompat.checkSelfPermission(context,
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "installs");
                builder.setSmallIcon(android.R.drawable.stat_sys_warning);
                builder.setContentTitle(ResourceStrings.get(
                        2131558528, entryName));
                builder.setContentText(
                        ResourceStrings.get(2131558693));
                // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent slot.
                // FLAG_IMMUTABLE satisfies the mutability flag Android 12 and later demand.
                PendingIntent tap = PendingIntent.getActivity(context, 8,
                        new Intent(context, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                tap.getClass();
                builder.setContentIntent(tap);
                // Tapping the notice opens MainActivity and dismisses the notice.
                builder.setAutoCancel(true);
                Notification notice = builder.build();
                notice.getClass();
                // The fixed id 40000 makes a later notice replace an earlier one instead of
                // stacking.
                NotificationManagerCompat.from(context).notify(40000, notice);
            }
            // A pending-user-action status never reaches the outcome handling below.
            return;
        }

        boolean installed = status == PackageInstaller.STATUS_SUCCESS;
        // Abort is tracked apart from other failures and never gets the installer's message
        // appended.
        boolean aborted = status == PackageInstaller.STATUS_FAILURE_ABORTED;
        String shortMessage;
        switch (status) {
            case PackageInstaller.STATUS_SUCCESS:
                shortMessage = ResourceStrings.get(2131558650);
                break;
            case PackageInstaller.STATUS_FAILURE_BLOCKED:
                shortMessage = ResourceStrings.get(2131558553);
                break;
            case PackageInstaller.STATUS_FAILURE_ABORTED:
                shortMessage = ResourceStrings.get(2131558648);
                break;
            case PackageInstaller.STATUS_FAILURE_INVALID:
                shortMessage = ResourceStrings.get(2131558659);
                break;
            case PackageInstaller.STATUS_FAILURE_CONFLICT:
                shortMessage = ResourceStrings.get(2131558588);
                break;
            case PackageInstaller.STATUS_FAILURE_STORAGE:
                shortMessage = ResourceStrings.get(2131558625);
                break;
            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                shortMessage = ResourceStrings.get(2131558583);
                break;
            case PackageInstaller.STATUS_FAILURE_TIMEOUT:
                shortMessage = ResourceStrings.get(2131558604);
                break;
            default:
                // STATUS_FAILURE and any other code.
                shortMessage = ResourceStrings.get(2131558616);
                break;
        }
        // Append the installer's own message when it gave one, except on success and on abort.
        String outcomeMessage = shortMessage;
        if (statusMessage != null) {
            // A blank message adds nothing, so only the short text is kept.
            if (!StringHelper.isBlank(statusMessage)
                && status != PackageInstaller.STATUS_SUCCESS
                && status != PackageInstaller.STATUS_FAILURE_ABORTED) {
                outcomeMessage = ResourceStrings.get(
                        2131558529, shortMessage, statusMessage);
            }
        }
        InstallOutcome outcome = new InstallOutcome(packageName, entryName, installed, aborted, outcomeMessage);
        // Record and report the outcome in a coroutine; goAsync() lets that work outlive onReceive().
        final PendingResult pending = goAsync();
        CoroutineDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(Scopes.create(IoDispatcher.instance), null, null,
                new InstallResultTask(app, packageName, entryName, intent, installed, aborted, outcomeMessage,
                        outcome,
                        context, pending, null), 3);
    }
}
