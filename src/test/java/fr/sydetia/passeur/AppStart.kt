package fr.sydetia.passeur

import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper

/**
 * Starts PasseurApp from the manifest. On a device WorkManager's start-up provider runs before Application.onCreate;
 * here WorkManager's test tooling is set up at that point. Test classes using it are @LazyApplication(LazyLoad.ON).
 */
object AppStart {
    private val workManager = ApplicationLifecycleCallback { app, stage ->
        if (stage == ApplicationStage.PRE_ON_CREATE) {
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        }
    }

    fun start(): PasseurApp {
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(workManager)
        return ApplicationProvider.getApplicationContext()
    }
}
