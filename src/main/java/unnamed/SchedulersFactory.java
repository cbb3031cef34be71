/*
 * Wraps SchedulersKt.createSchedulers as a six-argument Kotlin function reference, exposed as the
 * CREATE_SCHEDULERS singleton. Its invoke builds the list itself: it enables the SystemJobService
 * component and adds a SystemJobScheduler, then adds a GreedyScheduler that shares the processor
 * and task executor through a SharedStateHolder. The returned list holds exactly these two
 * schedulers, in that order.
 */
package unnamed;

import kotlin.jvm.functions.Function6;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SchedulersFactory extends FunctionReference implements Function6 {
    public static final SchedulersFactory CREATE_SCHEDULERS;

    static {
        // The name and JVM signature string identify createSchedulers for the reference's equality
        // and reflection; the arity 6 matches invoke's parameter count.
        CREATE_SCHEDULERS = new SchedulersFactory(6, SchedulersKt.class,
                "createSchedulers",
                "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;",
                1);
    }

    public SchedulersFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        Context context = (Context) obj;
        Configuration configuration = (Configuration) obj2;
        TaskExecutor taskExecutor = (TaskExecutor) obj3;
        WorkDatabase workDatabase = (WorkDatabase) obj4;
        Trackers trackers = (Trackers) obj5;
        Processor processor = (Processor) obj6;
        // The first five arguments are null-checked by getClass; processor is not.
        context.getClass();
        configuration.getClass();
        taskExecutor.getClass();
        workDatabase.getClass();
        trackers.getClass();
        ListBuilder schedulers = CollectionUtils.createList();
        int higherPriorityCount = Limits.COUNT;
        SystemJobScheduler systemJobScheduler = new SystemJobScheduler(context, workDatabase, configuration);
        String tag = PackageHelper.TAG;
        PackageManager packageManager = context.getPackageManager();
        packageManager.getClass();
        ComponentName componentName = new ComponentName(context, SystemJobService.class);
        // The SystemJobService component is enabled in the package manager before the system job
        // scheduler is added to the list.
        PackageHelper.setComponentEnabled(packageManager, componentName, true, ComponentHelper.ENABLED);
        LoggerFactory.getLogger().getClass();
        schedulers.add(systemJobScheduler);

        Processor processor2 = processor;
        // One SharedStateHolder built from the same processor and executor is handed to the
        // GreedyScheduler along with them.
        SharedStateHolder sharedStateHolder = new SharedStateHolder(processor2, taskExecutor);
        GreedyScheduler greedyScheduler = new GreedyScheduler(context, configuration, trackers, processor2, sharedStateHolder, taskExecutor);
        schedulers.add(greedyScheduler);
        return CollectionUtils.finish(schedulers);
    }
}
