package fr.sydetia.passeur

import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.schedulers
import java.util.concurrent.Executor

/**
 * Starts PasseurApp from the manifest. On a device WorkManager's start-up provider runs before Application.onCreate;
 * here a fresh WorkManager is set at that point, which records work without running it (tests run workers themselves).
 * Test classes using it are @LazyApplication(LazyLoad.ON).
 */
object AppStart {
    private val workManager = ApplicationLifecycleCallback { app, stage ->
        if (stage == ApplicationStage.PRE_ON_CREATE) {
            val inline = Executor { it.run() }
            val configuration = Configuration.Builder().setExecutor(inline).setTaskExecutor(inline).build()
            val database = WorkDatabase.create(app, inline, configuration.clock, true)
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, workDatabase = database, schedulersCreator = schedulers()))
        }
    }

    fun start(): PasseurApp {
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(workManager)
        return ApplicationProvider.getApplicationContext()
    }
}
